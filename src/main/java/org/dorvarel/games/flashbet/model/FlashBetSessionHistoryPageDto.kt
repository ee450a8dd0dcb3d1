package org.dorvarel.games.flashbet.model

import com.google.gson.annotations.SerializedName

/**
 * One page of the user's past flash bet games; page counts from 0.
 */
data class FlashBetSessionHistoryPageDto(
    @SerializedName("content")       val content: List<FlashBetGameSessionDto>,
    @SerializedName("page")          val page: Int,
    @SerializedName("size")          val size: Int,
    @SerializedName("totalElements") val totalElements: Long
)
