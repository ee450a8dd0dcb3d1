/*
 * Gson fills this class from JSON using the keys in the SerializedName annotations, including the
 * snake_case user_available key.
 */
package org.dorvarel.model.remote.entity.betslip

import com.google.gson.annotations.SerializedName

data class V7BetTypeGroupDto(
    @SerializedName("id") val id: Long,
    @SerializedName("displayColumns") val displayColumns: Int,
    @SerializedName("user_available") val userAvailable: Boolean,
    @SerializedName("name") val name: String
)
