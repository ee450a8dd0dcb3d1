package org.dorvarel.model.remote.entity.analytics

import com.google.gson.annotations.SerializedName

/**
 * A signed offer: the store code to buy and the signature that goes with the purchase.
 */
data class OfferModel(
        @SerializedName("newStoreCode") val newStoreCode: String,
        @SerializedName("signature") val signature: String?
)
