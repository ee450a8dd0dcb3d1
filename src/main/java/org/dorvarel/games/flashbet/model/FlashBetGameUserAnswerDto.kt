package org.dorvarel.games.flashbet.model

import com.google.gson.annotations.SerializedName

/**
 * A question the user answered: the chosen answer, its coefficient, and whether it was right
 * (null until the question is settled).
 */
data class FlashBetGameUserAnswerDto(
    @SerializedName("question")    val question: String,
    @SerializedName("answer")      val answer: String,
    @SerializedName("coefficient") val coefficient: Double?,
    @SerializedName("isCorrect")   val isCorrect: Boolean? = null
)
