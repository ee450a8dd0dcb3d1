/*
 * Gson reads one user, a kind string and a count of others from JSON.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class FeedEngagedByDto(
    @SerializedName("user") val user: FeedPlayerDto?,
    @SerializedName("kind") val kind: String?,
    @SerializedName("others_count") val othersCount: Int?,
)
