/*
 * Outer wrapper of the matches reply. Its "response" object becomes a MatchesResponseModel holding
 * the sports list, or null when the key is missing.
 */
package org.dorvarel.model.remote.entity.matches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sports that have live or scheduled matches.
 */
public class MatchesModel {
    @SerializedName("response")
    @Expose
    private MatchesResponseModel response;

    public MatchesResponseModel getResponse() {
        return response;
    }
}
