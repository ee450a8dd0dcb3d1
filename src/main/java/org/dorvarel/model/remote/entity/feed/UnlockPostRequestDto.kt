/*
 * Gson body for unlocking a post; expectedPrice goes under the snake_case key expected_price.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class UnlockPostRequestDto(
    @SerializedName("expected_price")
    val expectedPrice: Long
)
