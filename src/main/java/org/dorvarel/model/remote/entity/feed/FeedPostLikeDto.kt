package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

/** A post's like count and liked state. */
data class FeedPostLikeDto(
    @SerializedName("likes_count") val likesCount: Int?,
    @SerializedName("liked") val liked: Boolean?,
)
