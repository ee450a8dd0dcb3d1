/*
 * Wraps the standings payload one level down. The object under "games" becomes the
 * StandingsDataModel that holds the home and away match lists.
 */
package org.dorvarel.model.remote.entity.matches.details.standings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StandingsBaseDataModel {

    @SerializedName("games")
    @Expose
    StandingsDataModel standingsDataModel;

    public StandingsDataModel getStandingsDataModel() {
        return standingsDataModel;
    }

    public void setStandingsDataModel(StandingsDataModel standingsDataModel) {
        this.standingsDataModel = standingsDataModel;
    }
}
