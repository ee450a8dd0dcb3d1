/*
 * A match search reply that exposes its "matches" list through the generic SearchResultModel
 * interface, so callers can treat it like any other search result.
 */
package org.dorvarel.model.remote.entity.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;

public class MatchSearchResultModel implements SearchResultModel<MatchDetailsDataModel> {
    /**
     * The list starts empty, so a reply without "matches" still gives an empty list. A reply that
     * carries "matches": null makes Gson set it to null.
     */
    @SerializedName("matches")
    @Expose
    private List<MatchDetailsDataModel> matches = new ArrayList<>();

    public List<MatchDetailsDataModel> getMatches() {
        return matches;
    }

    @Override
    public List<MatchDetailsDataModel> getItems() {
        return getMatches();
    }
}
