package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

/**
 * Users whose stake on the match is above the whale threshold.
 */
data class MatchBettingWhalesModel(
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("total_staked")
    val totalStaked: Long = 0
)
