package org.dorvarel.model.remote.entity.user

import com.google.gson.annotations.SerializedName

/**
 * Server response containing followers list with pagination info
 */
data class LegacyUserFollowersModel(
    @SerializedName("followers")
    val followers: List<FollowerModel>,
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("has_more")
    val hasMore: Boolean
)
