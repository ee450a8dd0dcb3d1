/*
 * Wraps an optional match summary with its placed bets; unlike the bet records, this payload uses
 * snake_case keys.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

data class PrivateClubPlacedBetsResponseDto(
    @SerializedName("sport_match")
    val sportMatch: PrivateClubMatchInfoDto? = null,

    @SerializedName("placed_bets")
    val placedBets: List<PrivateClubPlacedBetDto> = emptyList(),
)
