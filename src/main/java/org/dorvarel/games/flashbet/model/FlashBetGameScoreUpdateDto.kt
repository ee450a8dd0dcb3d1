package org.dorvarel.games.flashbet.model

import com.google.gson.annotations.SerializedName

/**
 * The score from the given match minute on.
 */
data class FlashBetGameScoreUpdateDto(
    @SerializedName("minute")    val minute: Int,
    @SerializedName("scoreHome") val scoreHome: Int,
    @SerializedName("scoreAway") val scoreAway: Int
)
