/*
 * The team of a private club; a missing name reads as null.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

data class PrivateClubTeamInfoDto(
	@SerializedName("name") val name: String? = null
)
