/*
 * Short league record read from JSON; all fields have defaults, so keys missing from the JSON keep
 * them.
 */
package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

data class LeagueModelShort(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("photo_url") val photoUrl: String = "",
    @SerializedName("name") val name: String = ""
)
