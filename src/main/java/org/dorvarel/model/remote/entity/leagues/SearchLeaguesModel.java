/*
 * Outer wrapper of a league search reply. Its "response" object becomes a
 * SearchLeaguesResponseModel, which holds the leagues found, or null when the key is missing.
 */
package org.dorvarel.model.remote.entity.leagues;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of a league search reply.
 */
public class SearchLeaguesModel {
    @SerializedName("response")
    @Expose
    private SearchLeaguesResponseModel response;

    public SearchLeaguesResponseModel getResponse() {
        return response;
    }
}
