/*
 * Gson maps snake_case JSON keys such as money_placed onto these camelCase summary properties.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON leaves null rather than zero.
 */
data class FeedBetlistsSummaryDto(
    @SerializedName("count") val count: Int?,
    @SerializedName("won") val won: Int?,
    @SerializedName("lost") val lost: Int?,
    @SerializedName("returned") val returned: Int?,
    @SerializedName("money_placed") val moneyPlaced: Long?,
    @SerializedName("money_returned") val moneyReturned: Long?,
)
