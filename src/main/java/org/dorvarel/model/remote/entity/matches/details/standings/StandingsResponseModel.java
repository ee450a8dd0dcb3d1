/*
 * Holds the object under "standings". It is null when that key is absent, so callers walking down
 * to the match lists have to check it first.
 */
package org.dorvarel.model.remote.entity.matches.details.standings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StandingsResponseModel {

    @SerializedName("standings")
    @Expose
    private StandingsBaseDataModel standings;

    public StandingsBaseDataModel getStandings() {
        return standings;
    }

    public void setStandings(StandingsBaseDataModel standings) {
        this.standings = standings;
    }

}
