/*
 * Holds Gson-parsed ranking values for day, week and month, each null when missing.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class FeedRankingDto(
    @SerializedName("day")
    val day: Int?,
    @SerializedName("week")
    val week: Int?,
    @SerializedName("month")
    val month: Int?
)
