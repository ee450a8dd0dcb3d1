/*
 * Holds one bet section parsed from JSON: an optional variety and its groups, which are empty when
 * absent.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

data class PrivateClubBetSectionDto(
    @SerializedName("variety") val variety: PrivateClubVarietyInfoDto? = null,
    @SerializedName("groups") val groups: List<PrivateClubBetGroupSectionDto> = emptyList(),
) {
}
