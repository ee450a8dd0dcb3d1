/*
 * Outer wrapper of a league's match list reply. Its "response" object becomes a
 * MatchesForLeagueResponseModel holding the listed matches.
 */
package org.dorvarel.model.remote.entity.matches.championship.specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The matches of one league.
 */
public class MatchesForLeagueModel {
    @SerializedName("response")
    @Expose
    private MatchesForLeagueResponseModel response;

    public MatchesForLeagueResponseModel getResponse() {
        return response;
    }
}
