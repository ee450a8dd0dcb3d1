/*
 * Describes a match as Gson maps it from JSON: identifiers, a numeric state code, sport, date,
 * both teams with their scores, bet and view counts, source and a flag.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The JSON keys mix snake_case for teams and scores with camelCase elsewhere, so each
 * SerializedName must match the payload exactly; absent keys keep their defaults.
 */
data class PrivateClubMatchInfoDto(
    @SerializedName("id")
    val id: Long = 0L,

    @SerializedName("syncId")
    val syncId: String? = null,

    @SerializedName("matchState")
    val matchState: Int = 0,

    @SerializedName("sport")
    val sport: PrivateClubSportInfoDto? = null,

    @SerializedName("date")
    val date: Date? = null,

    @SerializedName("home_team")
    val homeTeam: PrivateClubTeamInfoDto? = null,

    @SerializedName("away_team")
    val awayTeam: PrivateClubTeamInfoDto? = null,

    @SerializedName("score_home")
    val scoreHome: Float = 0f,

    @SerializedName("score_away")
    val scoreAway: Float = 0f,

    @SerializedName("betsCount")
    val betsCount: Long = 0L,

    @SerializedName("viewsCount")
    val viewsCount: Long = 0L,

    @SerializedName("providerSource")
    val providerSource: String? = null,

    @SerializedName("isBadMatch")
    val isBadMatch: Boolean = false
)
