/*
 * Team search result: the "teams" array parsed into TeamsDataModel items and the string under "q",
 * exposed to generic search code through SearchResultModel.
 */
package org.dorvarel.model.remote.entity.teams.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.model.remote.entity.search.SearchResultModel;
import org.dorvarel.model.remote.entity.teams.TeamsDataModel;

public class SearchTeamResponseModel implements SearchResultModel<TeamsDataModel> {
    /**
     * Empty by default, so an absent "teams" key still gives a non-null list.
     */
    @SerializedName("teams")
    @Expose
    private List<TeamsDataModel> teams = new ArrayList<>();
    @SerializedName("q")
    @Expose
    private String q;

    public List<TeamsDataModel> getTeams() {
        return teams;
    }

    public void setTeams(List<TeamsDataModel> teams) {
        this.teams = teams;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }

    /**
     * Returns the very list that getTeams returns, so changes through either are visible in both,
     * and after setTeams(null) this returns null.
     */
    @Override
    public List<TeamsDataModel> getItems() {
        return getTeams();
    }
}
