/*
 * Holds the current user's picks won and total picks for a round, each defaulting to 0.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

data class PrivateClubRoundCurrentUserStatsDto(
    @SerializedName("picksWon")
    val picksWon: Int = 0,
    @SerializedName("totalPicks")
    val totalPicks: Int = 0,
)
