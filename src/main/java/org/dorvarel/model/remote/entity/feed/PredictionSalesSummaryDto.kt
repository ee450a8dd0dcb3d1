/*
 * Gson model of a prediction's sales settings, price limits and earnings; every field is nullable,
 * so any key the JSON omits deserializes to null.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class PredictionSalesSummaryDto(
    @SerializedName("enabled")
    val enabled: Boolean?,

    @SerializedName("price")
    val price: Long?,

    @SerializedName("defaultPrice")
    val defaultPrice: Long?,

    @SerializedName("minPrice")
    val minPrice: Long?,

    @SerializedName("maxPrice")
    val maxPrice: Long?,

    @SerializedName("royaltyPercent")
    val royaltyPercent: Double?,

    @SerializedName("earningPerSale")
    val earningPerSale: Long?,

    @SerializedName("pricePresets")
    val pricePresets: List<Long>?,

    @SerializedName("salesCount")
    val salesCount: Long?,

    @SerializedName("totalEarned")
    val totalEarned: Long?,

    @SerializedName("unclaimedAmount")
    val unclaimedAmount: Long?
)
