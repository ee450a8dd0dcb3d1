/*
 * Gson maps one named statistic from JSON, carrying separate home and away values that share the
 * same value-and-unit shape.
 */
package org.dorvarel.model.remote.entity.matches.statistics

import com.google.gson.annotations.SerializedName

data class NewMatchStatisticsItemModel(
    @SerializedName("name") val name: String,
    @SerializedName("homeStat") val homeStat: NewMatchStatisticsValueModel,
    @SerializedName("awayStat") val awayStat: NewMatchStatisticsValueModel,
)
