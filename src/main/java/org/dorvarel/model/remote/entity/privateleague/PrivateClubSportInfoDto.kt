/*
 * The sport of a private club; a missing id reads as 0.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

data class PrivateClubSportInfoDto(
	@SerializedName("id") val id: Int = 0
)
