package org.dorvarel.games.flashbet.model

import com.google.gson.annotations.SerializedName

/**
 * One flash bet game: a real match replayed at matchTimerSpeedMultiplier times real speed, with
 * questions at given minutes. result is null while the game runs, then "Won", "Lost" or
 * FlashBetGameResult.EXPIRED. Amounts are betcoins.
 */
data class FlashBetGameSessionDto(
    @SerializedName("id")                             val id: String,
    @SerializedName("result")                         val result: String? = null,
    @SerializedName("betAmount")                      val betAmount: Long = 0,
    @SerializedName("returnAmount")                   val returnAmount: Long = 0,
    @SerializedName("matchStartDate")                 val matchStartDate: String? = null,
    @SerializedName("matchDetails")                   val matchDetails: FlashBetGameMatchDetailsDto? = null,
    @SerializedName("teamDetails")                    val teamDetails: FlashBetGameMatchTeamDetailsDto? = null,
    @SerializedName("scores")                         val scores: List<FlashBetGameScoreUpdateDto>? = null,
    @SerializedName("events")                         val events: List<FlashBetGameEventDto>? = null,
    @SerializedName("userAnswers")                    val userAnswers: List<FlashBetGameUserAnswerDto>? = null,
    @SerializedName("pendingQuestion")                val pendingQuestion: FlashBetGameQuestionDto? = null,
    @SerializedName("nextQuestionMinute")             val nextQuestionMinute: Int? = null,
    @SerializedName("lastQuestionMinute")             val lastQuestionMinute: Int = 0,
    @SerializedName("possessionHomePercent")          val possessionHomePercent: Int? = null,
    @SerializedName("possessionAwayPercent")          val possessionAwayPercent: Int? = null,
    @SerializedName("matchTimerSpeedMultiplier")      val matchTimerSpeedMultiplier: Int = 1,
    @SerializedName("totalMatchRealSeconds")          val totalMatchRealSeconds: Int = 0,
    @SerializedName("endingPhaseMatchMinutes")        val endingPhaseMatchMinutes: Int = 0,
    @SerializedName("revealTeamsDelayMs")             val revealTeamsDelayMs: Long = 0,
    @SerializedName("gapBetweenQuestionsMs")          val gapBetweenQuestionsMs: Long = 0,
    @SerializedName("clientQuestionCountdownSeconds") val clientQuestionCountdownSeconds: Int = 0
)
