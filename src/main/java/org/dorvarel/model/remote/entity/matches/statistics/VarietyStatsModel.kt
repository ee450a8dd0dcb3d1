/*
 * Groups the statistic items that belong to one variety, which is identified by id and has a name
 * that may be null.
 */
package org.dorvarel.model.remote.entity.matches.statistics

import com.google.gson.annotations.SerializedName

data class VarietyStatsModel(
    @SerializedName("variety_id") val varietyId: Long,
    @SerializedName("variety_name") val varietyName: String?,
    @SerializedName("stats") val stats: List<NewMatchStatisticsItemModel>,
)
