package org.dorvarel.model.remote.entity.matches.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Match details reply; the "response" key is read as the match info.
 */
public class MatchDetailsModel {
    @SerializedName("response")
    @Expose
    private MatchDetailsInfoModel matchInfo;

    public MatchDetailsInfoModel getMatchInfo() {
        return matchInfo;
    }
}
