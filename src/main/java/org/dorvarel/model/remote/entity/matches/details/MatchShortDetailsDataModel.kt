package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName
import org.dorvarel.model.remote.entity.matches.MatchState

/**
 * The match a quiz is about, with its league, teams and score.
 */
data class MatchShortDetailsDataModel(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("matchState") val matchState: MatchState? = null,
    @SerializedName("league") val league: LeagueModelShort = LeagueModelShort(),
    @SerializedName("home_team") val homeTeam: MatchDetailsHomeTeamModel = MatchDetailsHomeTeamModel(),
    @SerializedName("away_team") val awayTeam: MatchDetailsAwayTeamModel = MatchDetailsAwayTeamModel(),
    @SerializedName("score_home") val scoreHome: Float = 0f,
    @SerializedName("score_away") val scoreAway: Float = 0f
)
