/*
 * Holds the parsed envelope of a sport search reply: Gson fills meta and response from the JSON
 * keys of the same names, and response is read as a team search result, whose list comes from a
 * "teams" key.
 */
package org.dorvarel.model.remote.entity.sports.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.teams.search.SearchTeamMetaModel;
import org.dorvarel.model.remote.entity.teams.search.SearchTeamResponseModel;

public class SearchSportModel {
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
