/*
 * Pairs one team with its list of home data rows, read from the JSON keys "team" and "data".
 */
package org.dorvarel.model.remote.entity.matches.details.standings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StandingsHomeModel {
    @SerializedName("team")
    @Expose
    private StandingsTeamModel team;
    @SerializedName("data")
    @Expose
    private List<StandingsHomeDatumModel> data = new ArrayList<StandingsHomeDatumModel>();

    public StandingsTeamModel getTeam() {
        return team;
    }

    public void setTeam(StandingsTeamModel team) {
        this.team = team;
    }

    public List<StandingsHomeDatumModel> getData() {
        return data;
    }

    public void setData(List<StandingsHomeDatumModel> data) {
        this.data = data;
    }
}
