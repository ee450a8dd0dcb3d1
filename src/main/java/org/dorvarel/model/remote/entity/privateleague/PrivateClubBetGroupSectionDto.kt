/*
 * Pairs an optional bet group with its bets; a missing bets key yields an empty list.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

data class PrivateClubBetGroupSectionDto(
    @SerializedName("group") val group: PrivateClubBetGroupInfoDto? = null,
    @SerializedName("bets") val bets: List<PrivateClubGrabbedBetDto> = emptyList(),
)
