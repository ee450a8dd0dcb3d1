package org.dorvarel.model.remote.entity.matches.like;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;

/**
 * Reply to a like: the match with its updated like count and like flag.
 */
public class PostLikeModel {
    @SerializedName("response")
    @Expose
    private MatchDetailsDataModel match;

    public MatchDetailsDataModel getMatch() {
        return match;
    }
}
