/*
 * Holds a single match read by Gson from feed JSON, each property mapped to its snake_case key.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so a key absent or null in the JSON yields null; startDate stays an
 * unparsed string.
 */
data class FeedMatchDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("home_team") val homeTeam: FeedTeamDto?,
    @SerializedName("away_team") val awayTeam: FeedTeamDto?,
    @SerializedName("league_name") val leagueName: String?,
    @SerializedName("sport") val sport: FeedSportDto?,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("state") val state: Int?,
    @SerializedName("score_home") val scoreHome: Double?,
    @SerializedName("score_away") val scoreAway: Double?,
    @SerializedName("current_period_name") val currentPeriodName: String?,
)
