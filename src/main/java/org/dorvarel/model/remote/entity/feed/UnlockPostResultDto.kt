/*
 * Gson response model for an unlocked post, holding the post, the price paid and the money
 * balance, each nullable.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class UnlockPostResultDto(
    @SerializedName("post")
    val post: FeedItemDto?,

    @SerializedName("price_paid")
    val pricePaid: Long?,

    @SerializedName("money_balance")
    val moneyBalance: Long?
)
