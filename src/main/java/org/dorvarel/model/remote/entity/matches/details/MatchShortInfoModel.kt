package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

/**
 * Short match info of the v7 match endpoint. matchState is the raw state code (see MatchState).
 */
data class MatchShortInfoModel(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("matchState") val matchState: Int = 0,
    @SerializedName("date") val date: String? = null,
    @SerializedName("sport") val sport: MatchDetailsSportModel? = null,
    @SerializedName("home_team") val homeTeam: MatchDetailsHomeTeamModel? = null,
    @SerializedName("away_team") val awayTeam: MatchDetailsAwayTeamModel? = null,
    @SerializedName("score_home") val scoreHome: Float = 0f,
    @SerializedName("score_away") val scoreAway: Float = 0f,
    @SerializedName("current_time") val currentTime: String? = null
)
