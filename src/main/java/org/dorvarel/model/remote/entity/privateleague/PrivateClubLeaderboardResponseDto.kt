/*
 * Wraps a JSON leaderboard payload, mapping its items array to entries.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

data class PrivateClubLeaderboardResponseDto(
    @SerializedName("items")
    val items: List<PrivateClubLeaderboardEntryDto> = emptyList()
)
