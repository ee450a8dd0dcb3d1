/*
 * Body of a sport search reply as Gson parses it: a "sports" array read into TeamsDataModel items,
 * plus the string under "q".
 */
package org.dorvarel.model.remote.entity.sports.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.model.remote.entity.teams.TeamsDataModel;

public class SearchSportResponseModel {
    /**
     * Starts as an empty list, so an absent "sports" key leaves getSports returning an empty list
     * rather than null.
     */
    @SerializedName("sports")
    @Expose
    private List<TeamsDataModel> sports = new ArrayList<>();
    @SerializedName("q")
    @Expose
    private String q;

    public List<TeamsDataModel> getSports() {
        return sports;
    }

    public void setSports(List<TeamsDataModel> sports) {
        this.sports = sports;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
    }
}
