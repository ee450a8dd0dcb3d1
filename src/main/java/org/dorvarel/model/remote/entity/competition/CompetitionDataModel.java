/*
 * Holds one competition as Gson maps it: id, state, date, the enter fee, jackpot and prize pool as
 * longs, the player and slot counts, whether the user takes part, the sport and a list of matches.
 * All values come from deserialization and are exposed only through getters.
 */
package org.dorvarel.model.remote.entity.competition;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.dorvarel.model.remote.entity.CompetitionState;
import org.dorvarel.model.remote.entity.matches.championship.specific.ListedMatchModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsSportModel;

/**
 * One competition: its fee, prizes, state and, while it is open, the matches to bet on.
 */
public class CompetitionDataModel {

    @SerializedName("id")
    private int id;

    @SerializedName("state")
    private CompetitionState state;

    @SerializedName("date")
    private Date date;

    @SerializedName("enter_fee")
    private long enterFee;

    @SerializedName("jackpot")
    private long jackpot;

    @SerializedName("prize_pool")
    private long prizePool;

    /**
     * The players key is read into playersAmount, and slots below is a separate count.
     */
    @SerializedName("players")
    private int playersAmount;

    @SerializedName("slots")
    private int slots;

    /**
     * is_participant maps to a boolean that stays false when the key is missing.
     */
    @SerializedName("is_participant")
    private boolean participant;

    @SerializedName("sport")
    private MatchDetailsSportModel sport;

    /**
     * Holds ListedMatchModel items despite its name, and stays null when the reply has no matches
     * key.
     */
    @SerializedName("matches")
    private List<ListedMatchModel> matchDetailsDataModelList;

    public int getId() {
        return id;
    }

    public CompetitionState getState() {
        return state;
    }

    public Date getDate() {
        return date;
    }

    public long getEnterFee() {
        return enterFee;
    }

    public long getJackpot() {
        return jackpot;
    }

    public long getPrizePool() {
        return prizePool;
    }

    public int getPlayersAmount() {
        return playersAmount;
    }

    public int getSlots() {
        return slots;
    }

    public boolean isParticipant() {
        return participant;
    }

    public MatchDetailsSportModel getSport() {
        return sport;
    }

    public List<ListedMatchModel> getMatchDetailsDataModelList() {
        return matchDetailsDataModelList;
    }
}
