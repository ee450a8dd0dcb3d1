/*
 * Maps one feed player from JSON by Gson, with the ranking nested as its own object; every field
 * may be null.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class FeedPlayerDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("level") val level: Int?,
    @SerializedName("ranking") val ranking: FeedRankingDto?,
)
