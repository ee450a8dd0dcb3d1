package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

/**
 * Whether the match has a quiz the user can join (id is the quiz id), and the user's existing
 * participation, if any.
 */
data class MatchDetailsQuizAvailabilityModel(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("available") val available: Boolean = false,
    @SerializedName("participation") val participation: QuizParticipationModel? = null
)
