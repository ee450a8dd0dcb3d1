/*
 * Gson fills two lists of listed matches from "live_matches" and "more_matches". Neither field has
 * an initializer, so either list is null when its key is missing.
 */
package org.dorvarel.model.remote.entity.user.homescreen;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.dorvarel.model.remote.entity.matches.championship.specific.ListedMatchModel;

public class HomeHotMatchesModel {
    @SerializedName("live_matches")
    private List<ListedMatchModel> liveMatches;
    @SerializedName("more_matches")
    private List<ListedMatchModel> moreMatches;

    public List<ListedMatchModel> getLiveMatches() {
        return liveMatches;
    }

    public List<ListedMatchModel> getMoreMatches() {
        return moreMatches;
    }
}
