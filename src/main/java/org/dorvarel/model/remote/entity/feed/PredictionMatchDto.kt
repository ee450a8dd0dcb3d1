package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

/** Minimal match data attached to a prediction. */
data class PredictionMatchDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("home_team") val homeTeam: FeedTeamDto?,
    @SerializedName("away_team") val awayTeam: FeedTeamDto?,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("state") val state: Int?,
    @SerializedName("score_home") val scoreHome: Double?,
    @SerializedName("score_away") val scoreAway: Double?,
    @SerializedName("sport") val sport: FeedSportDto?,
    @SerializedName("league_name") val leagueName: String?,
)
