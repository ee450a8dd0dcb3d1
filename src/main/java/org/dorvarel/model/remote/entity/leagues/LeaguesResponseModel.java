/*
 * Holds the league list of a sport reply. The list starts empty, so a reply without a "leagues"
 * key gives an empty list rather than null.
 */
package org.dorvarel.model.remote.entity.leagues;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LeaguesResponseModel {
    @SerializedName("leagues")
    @Expose
    private List<LeaguesDataModel> leagues = new ArrayList<>();

    public List<LeaguesDataModel> getLeagues() {
        return leagues;
    }
}
