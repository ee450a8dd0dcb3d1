package org.dorvarel.model.remote.entity.billing

import com.google.gson.annotations.SerializedName

/**
 * Body of the subscription purchase call.
 */
data class SubscriptionPurchaseRequestModel(
    @SerializedName("environment") val environment: String,
    @SerializedName("productId") val productId: String,
    @SerializedName("purchaseToken") val purchaseToken: String
)
