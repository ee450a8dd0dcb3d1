/*
 * Holds the home and away team names for a match; either logo URL is empty text when the
 * constructor is called without it.
 */
package org.dorvarel.games.flashbet.model

import com.google.gson.annotations.SerializedName

data class FlashBetGameMatchTeamDetailsDto(
    @SerializedName("homeTeam")        val homeTeam: String,
    @SerializedName("awayTeam")        val awayTeam: String,
    @SerializedName("homeTeamLogoUrl") val homeTeamLogoUrl: String = "",
    @SerializedName("awayTeamLogoUrl") val awayTeamLogoUrl: String = ""
)
