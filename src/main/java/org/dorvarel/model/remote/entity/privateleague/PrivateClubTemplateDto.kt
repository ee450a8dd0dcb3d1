package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

/**
 * A template a new private club is created from.
 */
data class PrivateClubTemplateDto(
	@SerializedName("id") val id: String = "",
	@SerializedName("title") val title: String = "",
	@SerializedName("maxPicksPerMatch") val maxPicksPerMatch: Int = 0
)
