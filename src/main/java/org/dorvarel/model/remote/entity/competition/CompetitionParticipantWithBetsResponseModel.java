/*
 * Holds one participation as Gson maps it: its state, the competition under the competition key,
 * the prize, the bets placed and two counts. Every field is set only by deserialization.
 */
package org.dorvarel.model.remote.entity.competition;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel;

/**
 * One participation with its competition and the bets placed in it.
 */
public class CompetitionParticipantWithBetsResponseModel {

    @SerializedName("state")
    private CompetitionParticipantState state;

    @SerializedName("competition")
    private CompetitionDataModel competitionInfoParticipantModel;

    @SerializedName("prize")
    private long prize;

    @SerializedName("bets")
    private List<BetsPlaceModel> bets;

    /**
     * betsTotal and betsWon are read from the reply, not derived from the bets list here, and
     * missing keys leave them at 0.
     */
    @SerializedName("bets_total")
    private int betsTotal;

    @SerializedName("bets_won")
    private int betsWon;

    public CompetitionParticipantState getState() {
        return state;
    }

    public CompetitionDataModel getCompetitionInfoParticipantModel() {
        return competitionInfoParticipantModel;
    }

    public long getPrize() {
        return prize;
    }

    public List<BetsPlaceModel> getBets() {
        return bets;
    }

    public int getBetsTotal() {
        return betsTotal;
    }

    public int getBetsWon() {
        return betsWon;
    }
}
