/*
 * Sits at the top of the standings response. Gson reads "meta" into StandingsMetaModel and
 * "response" into StandingsResponseModel, whose standings field leads down through "games" to the
 * home and away match lists.
 */
package org.dorvarel.model.remote.entity.matches.details.standings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StandingsModel {
    @SerializedName("meta")
    @Expose
    private StandingsMetaModel meta;
    @SerializedName("response")
    @Expose
    private StandingsResponseModel response;

    public StandingsMetaModel getMeta() {
        return meta;
    }

    public void setMeta(StandingsMetaModel meta) {
        this.meta = meta;
    }

    public StandingsResponseModel getResponse() {
        return response;
    }

    public void setResponse(StandingsResponseModel response) {
        this.response = response;
    }
}
