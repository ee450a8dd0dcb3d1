/*
 * Groups grabbed bets into sections; a missing key gives an empty list.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

data class PrivateClubGrabbedBetsResponseDto(
    @SerializedName("sections")
    val sections: List<PrivateClubBetSectionDto> = emptyList()
)
