/*
 * Gson maps one page of match statistics: the item list plus the offset and limit that place the
 * page within the results.
 */
package org.dorvarel.model.remote.entity.matches.statistics

import com.google.gson.annotations.SerializedName

data class NewMatchStatisticsResponseModel(
    @SerializedName(value = "items") val items: List<NewMatchStatisticsItemModel>,
    @SerializedName(value = "offset") val offset: Int,
    @SerializedName(value = "limit") val limit: Int,
)
