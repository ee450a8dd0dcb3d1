package org.dorvarel.model.remote.entity.user

import com.google.gson.annotations.SerializedName

/**
 * Represents information about single follower
 */
data class FollowerModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("photo_url")
    val photoUrl: String,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("level")
    val level: Int,
    @SerializedName("is_following")
    val isFollowing : Boolean,
    @SerializedName("followed_at")
    val followedAt: String?
)
