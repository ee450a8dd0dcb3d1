/*
 * Holds whether the user is followed and the follower count; missing keys read as false and 0.
 */
package org.dorvarel.model.remote.entity.followers;

import com.google.gson.annotations.SerializedName;

public class FollowerInfo {

    @SerializedName("is_followed")
    private boolean followed;

    @SerializedName("followers_count")
    private int followersCount;

    public boolean isFollowed() {
        return followed;
    }

    public int getFollowersCount() {
        return followersCount;
    }
}
