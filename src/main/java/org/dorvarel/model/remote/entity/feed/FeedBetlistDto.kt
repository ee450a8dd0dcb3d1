/*
 * Gson maps a feed bet list JSON object onto nullable fields, with legs parsed as nested leg
 * objects.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class FeedBetlistDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("state") val state: Int?,
    @SerializedName("money_placed") val moneyPlaced: Long?,
    @SerializedName("money_returned") val moneyReturned: Long?,
    @SerializedName("final_coefficient") val finalCoefficient: Double?,
    @SerializedName("legs_count") val legsCount: Int?,
    @SerializedName("has_locked_legs") val hasLockedLegs: Boolean?,
    @SerializedName("legs") val legs: List<FeedBetlistLegDto>?
)
