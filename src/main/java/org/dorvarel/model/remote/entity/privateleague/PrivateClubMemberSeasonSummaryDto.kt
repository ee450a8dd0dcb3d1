/*
 * Gson maps a member's season point total here, with rounds holding the
 * PrivateClubMemberSeasonRoundSummaryDto entries behind it.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

data class PrivateClubMemberSeasonSummaryDto(
    @SerializedName("memberUserId") val memberUserId: Long = 0L,
    @SerializedName("totalPoints") val totalPoints: Int = 0,
    @SerializedName("rounds") val rounds: List<PrivateClubMemberSeasonRoundSummaryDto> = emptyList(),
)
