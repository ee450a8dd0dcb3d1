/*
 * Gson parses a user's quiz participation into this class: the participation id and state code,
 * the bets placed in it, the quiz it belongs to and the chosen tier. The nested Tier holds only
 * the tier id.
 */
package org.dorvarel.model.remote.entity.matches.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel;

/**
 * A user's participation in a match quiz: the bets placed, the chosen tier and the state code
 * (see ParticipationStatus).
 */
public class QuizParticipationModel {
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Primitive int, so a reply without a state key reads as 0, which cannot be told apart from a
     * sent 0.
     */
    @SerializedName("state")
    @Expose
    private int state;
    @SerializedName("bets")
    @Expose
    private List<BetsPlaceModel> bets;
    @SerializedName("quiz")
    @Expose
    private QuizModel quiz;
    @SerializedName("tier")
    @Expose
    private Tier tier;

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public List<BetsPlaceModel> getBets() {
        return bets;
    }

    public QuizModel getQuiz() {
        return quiz;
    }

    public Tier getTier() {
        return tier;
    }

    /**
     * Only the tier's id is read from the "tier" object. A missing id reads as 0, and a missing
     * tier leaves the field null.
     */
    public static class Tier {
        @SerializedName("id")
        @Expose
        private long id;

        public long getId() {
            return id;
        }
    }
}
