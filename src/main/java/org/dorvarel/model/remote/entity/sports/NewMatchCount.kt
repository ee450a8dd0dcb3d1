package org.dorvarel.model.remote.entity.sports

import com.google.gson.annotations.SerializedName

/**
 * Number of matches of a sport, league or team, and how many of them are live.
 */
data class NewMatchCount(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("live") val live: Int = 0
)
