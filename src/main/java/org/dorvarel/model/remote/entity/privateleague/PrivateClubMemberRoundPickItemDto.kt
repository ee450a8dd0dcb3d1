package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName
import java.util.Date

/** One fixture row in a member round picks response. */
data class PrivateClubMemberRoundPickItemDto(
    @SerializedName("matchId") val matchId: Long = 0L,
    @SerializedName("settlementStatus") val settlementStatus: String? = null,
    @SerializedName("homeTeamName") val homeTeamName: String? = null,
    @SerializedName("awayTeamName") val awayTeamName: String? = null,
    @SerializedName("matchDate") val matchDate: Date? = null,
    @SerializedName("matchState") val matchState: Int? = null,
    @SerializedName("scoreHome") val scoreHome: Float? = null,
    @SerializedName("scoreAway") val scoreAway: Float? = null,
    @SerializedName("picks") val picks: List<PrivateClubPlacedBetDto> = emptyList(),
)
