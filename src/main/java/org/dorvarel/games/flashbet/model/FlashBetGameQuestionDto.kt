package org.dorvarel.games.flashbet.model

import com.google.gson.annotations.SerializedName

/**
 * The question waiting for an answer, with the answers to choose from.
 */
data class FlashBetGameQuestionDto(
    @SerializedName("question") val question: String,
    @SerializedName("answers")  val answers: List<FlashBetGameAnswerDto>?
)
