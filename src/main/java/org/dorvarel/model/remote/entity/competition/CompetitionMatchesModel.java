/*
 * Holds one competition as Gson reads it from JSON: its id (stored in competitionId), player
 * count, entry fee, state and list of matches, each with a plain getter and setter. Keys missing
 * from the JSON leave the int fields at 0 and the object fields null.
 */
package org.dorvarel.model.remote.entity.competition;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.dorvarel.model.remote.entity.CompetitionState;

/**
 * Java serialization of an instance succeeds only if the state and every CompetitionMatchModel in
 * the list are serializable as well.
 */
public class CompetitionMatchesModel implements Serializable {

    @SerializedName("id")
    private int competitionId;

    @SerializedName("players")
    private int players;

    @SerializedName("enter_fee")
    private int enterFee;

    @SerializedName("state")
    private CompetitionState state;

    /**
     * This field has no initializer, so getCompetitionMatchModels returns null rather than an
     * empty list when "matches" is absent.
     */
    @SerializedName("matches")
    private List<CompetitionMatchModel> competitionMatchModels;

    public int getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    public int getPlayers() {
        return players;
    }

    public void setPlayers(int players) {
        this.players = players;
    }

    public int getEnterFee() {
        return enterFee;
    }

    public void setEnterFee(int enterFee) {
        this.enterFee = enterFee;
    }

    public CompetitionState getState() {
        return state;
    }

    public void setState(CompetitionState state) {
        this.state = state;
    }

    public List<CompetitionMatchModel> getCompetitionMatchModels() {
        return competitionMatchModels;
    }

    public void setCompetitionMatchModels(List<CompetitionMatchModel> competitionMatchModels) {
        this.competitionMatchModels = competitionMatchModels;
    }
}
