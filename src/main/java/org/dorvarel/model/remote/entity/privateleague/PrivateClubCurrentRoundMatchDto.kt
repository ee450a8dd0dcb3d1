/*
 * Carries one match from a private club's current round, as parsed from JSON, with its settlement
 * status, placed and allowed bet counts, and optional match details.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

data class PrivateClubCurrentRoundMatchDto(
    @SerializedName("matchId") val matchId: Long = 0L,
    @SerializedName("settlementStatus") val settlementStatus: String? = null,
    @SerializedName("placedBetsCount") val placedBetsCount: Int = 0,
    @SerializedName("maxbetsAllowedCount") val maxBetsAllowedCount: Int = 0,
    @SerializedName("match_info") val matchInfo: PrivateClubMatchInfoDto? = null,
)
