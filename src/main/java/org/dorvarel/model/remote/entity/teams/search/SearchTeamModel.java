/*
 * Envelope of a team search: "meta" into SearchTeamMetaModel and "response" into
 * SearchTeamResponseModel, the same field types SearchSportModel declares;
 * getResponse().getItems() exposes the teams through the SearchResultModel interface.
 */
package org.dorvarel.model.remote.entity.teams.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchTeamModel {
    @SerializedName("meta")
    @Expose
    private SearchTeamMetaModel meta;
    @SerializedName("response")
    @Expose
    private SearchTeamResponseModel response;

    public SearchTeamMetaModel getMeta() {
        return meta;
    }

    public void setMeta(SearchTeamMetaModel meta) {
        this.meta = meta;
    }

    public SearchTeamResponseModel getResponse() {
        return response;
    }

    public void setResponse(SearchTeamResponseModel response) {
        this.response = response;
    }
}
