/*
 * Pairs a statistic's number with the unit it is expressed in, defaulting to NONE and zero.
 */
package org.dorvarel.model.remote.entity.matches.statistics

import com.google.gson.annotations.SerializedName

data class NewMatchStatisticsValueModel(
    @SerializedName(value = "unit") val unit: StatisticsUnit = StatisticsUnit.NONE,
    @SerializedName(value = "value") val value: Float = 0f
)
