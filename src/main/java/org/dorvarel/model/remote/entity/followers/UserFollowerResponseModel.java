/*
 * Wraps a FollowersModel page that Gson reads from the response key.
 */
package org.dorvarel.model.remote.entity.followers;

import com.google.gson.annotations.SerializedName;

public class UserFollowerResponseModel {

    @SerializedName("response")
    private FollowersModel response;

    public FollowersModel getResponse() {
        return response;
    }
}
