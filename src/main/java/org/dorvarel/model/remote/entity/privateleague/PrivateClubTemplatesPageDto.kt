/*
 * Holds one Gson-decoded page of club templates; any field missing from the JSON keeps its
 * default, such as limit 20.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

data class PrivateClubTemplatesPageDto(
	@SerializedName("items") val items: List<PrivateClubTemplateDto> = emptyList(),
	@SerializedName("offset") val offset: Int = 0,
	@SerializedName("limit") val limit: Int = 20,
	@SerializedName("totalItems") val totalItems: Long = 0
)
