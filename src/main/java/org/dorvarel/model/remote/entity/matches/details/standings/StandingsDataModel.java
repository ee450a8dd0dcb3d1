/*
 * Splits the standings matches into two lists, read from the camelCase JSON keys "homeTeam" and
 * "awayTeam" and exposed as getHome and getAway.
 */
package org.dorvarel.model.remote.entity.matches.details.standings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StandingsDataModel {

    @SerializedName("homeTeam")
    @Expose
    private List<StandingsMatchModel> homeTeam;

    @SerializedName("awayTeam")
    @Expose
    private List<StandingsMatchModel> awayTeam;

    public List<StandingsMatchModel> getHome() {
        return homeTeam;
    }

    public void setHome(List<StandingsMatchModel> home) {
        this.homeTeam = home;
    }

    public List<StandingsMatchModel> getAway() {
        return awayTeam;
    }

    public void setAway(List<StandingsMatchModel> away) {
        this.awayTeam = away;
    }
}
