/*
 * Gson request body that always sends a non-null expectedPrice under the camelCase key.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class PredictionPurchaseRequestDto(
    @SerializedName("expectedPrice")
    val expectedPrice: Long
)
