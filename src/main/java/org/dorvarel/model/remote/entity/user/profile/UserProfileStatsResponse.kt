/*
 * Bundles a user profile's betting, competition and quiz statistics into one response parsed by
 * Gson.
 */
package org.dorvarel.model.remote.entity.user.profile

import com.google.gson.annotations.SerializedName
import org.dorvarel.model.remote.entity.user.NewUserBetStatisticsModel

/**
 * All three sections are nullable with no defaults, so callers must handle any missing section.
 */
data class UserProfileStatsResponse(
    @SerializedName("betStats")
    val betStats: NewUserBetStatisticsModel?,

    @SerializedName("competitionStats")
    val competitionStats: CompetitionStatsResponse?,

    @SerializedName("quizStats")
    val quizStats: QuizStatsResponse?
)
