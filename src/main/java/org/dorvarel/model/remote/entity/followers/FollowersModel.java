/*
 * Holds one page of UserFollower items from the users key and the continuation_token string; each
 * stays null when absent.
 */
package org.dorvarel.model.remote.entity.followers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowersModel {

    @SerializedName("users")
    private List<UserFollower> users;

    @SerializedName("continuation_token")
    private String continuationToken;

    public List<UserFollower> getUsers() {
        return users;
    }

    public String getContinuationToken() {
        return continuationToken;
    }
}
