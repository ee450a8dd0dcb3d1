/*
 * One answer option with a numeric id; coefficient falls back to 0.0 when the constructor is
 * called without it.
 */
package org.dorvarel.games.flashbet.model

import com.google.gson.annotations.SerializedName

data class FlashBetGameAnswerDto(
    @SerializedName("id")          val id: Long,
    @SerializedName("answer")      val answer: String,
    @SerializedName("coefficient") val coefficient: Double = 0.0
)
