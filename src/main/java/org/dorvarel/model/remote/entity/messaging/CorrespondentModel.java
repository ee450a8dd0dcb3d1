/*
 * A chat participant: an id, a name, an avatar and whether the user follows them.
 */
package org.dorvarel.model.remote.entity.messaging;

import com.google.gson.annotations.SerializedName;

public class CorrespondentModel {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("avatar_url")
    private String avatarUrl;

    @SerializedName("is_following")
    private boolean isFollowing;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean getIsFollowing() {
        return isFollowing;
    }

    /**
     * This setter lets callers flip the follow flag on an already parsed object. The other fields
     * keep their parsed values.
     */
    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }
}
