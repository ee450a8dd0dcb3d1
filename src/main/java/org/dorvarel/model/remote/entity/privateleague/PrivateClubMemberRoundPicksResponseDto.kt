package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

/** A member's predictions for one round. */
data class PrivateClubMemberRoundPicksResponseDto(
    @SerializedName("roundId") val roundId: String = "",
    @SerializedName("roundIndex") val roundIndex: Int = 0,
    @SerializedName("roundStatus") val roundStatus: String? = null,
    @SerializedName("memberUserId") val memberUserId: Long = 0L,
    @SerializedName("totalPointsReceived") val totalPointsReceived: Int = 0,
    @SerializedName("items") val items: List<PrivateClubMemberRoundPickItemDto> = emptyList(),
)
