/*
 * Gson body for changing sales settings; both enabled and price are nullable.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class PredictionSalesUpdateDto(
    @SerializedName("enabled")
    val enabled: Boolean?,

    @SerializedName("price")
    val price: Long?
)
