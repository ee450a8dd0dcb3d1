/*
 * Maps one round's entry in a member's season summary from JSON via Gson; roundStatus stays
 * nullable while the counters default to zero.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

data class PrivateClubMemberSeasonRoundSummaryDto(
    @SerializedName("roundId") val roundId: String = "",
    @SerializedName("roundIndex") val roundIndex: Int = 0,
    @SerializedName("roundStatus") val roundStatus: String? = null,
    @SerializedName("points") val points: Int = 0,
    @SerializedName("correctPicks") val correctPicks: Int = 0,
)
