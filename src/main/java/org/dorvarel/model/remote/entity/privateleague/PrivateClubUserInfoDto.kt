/*
 * Carries a user's profile as Gson decodes it from JSON; every field except id may be null.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * createdAt is turned into a Date by the date handling of whichever Gson instance decodes it.
 */
data class PrivateClubUserInfoDto(
	@SerializedName("id") val id: Long = 0,
	@SerializedName("name") val name: String? = null,
	@SerializedName("osType") val osType: String? = null,
	@SerializedName("createdAt") val createdAt: Date? = null,
	@SerializedName("photoUrl") val photoUrl: String? = null,
	@SerializedName("countryCode") val countryCode: String? = null,
	@SerializedName("language") val language: String? = null
)
