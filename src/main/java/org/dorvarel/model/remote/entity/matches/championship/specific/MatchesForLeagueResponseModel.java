/*
 * Holds the matches of one league, each with its bet sections. The list is null when the reply has
 * no "matches" key.
 */
package org.dorvarel.model.remote.entity.matches.championship.specific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchesForLeagueResponseModel {
    @SerializedName("matches")
    @Expose
    private List<ListedMatchModel> matches;

    public List<ListedMatchModel> getMatches() {
        return matches;
    }
}
