/*
 * Gson response model for a sales claim; all three fields are nullable, so absent keys arrive as
 * null.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class PredictionSalesClaimDto(
    @SerializedName("claimedAmount")
    val claimedAmount: Long?,

    @SerializedName("money_balance")
    val moneyBalance: Long?,

    @SerializedName("summary")
    val summary: PredictionSalesSummaryDto?
)
