package org.dorvarel.games.flashbet.model

import com.google.gson.annotations.SerializedName

/**
 * The real match a session replays; startDate is a server date string.
 */
data class FlashBetGameMatchDetailsDto(
    @SerializedName("startDate") val startDate: String?
)
