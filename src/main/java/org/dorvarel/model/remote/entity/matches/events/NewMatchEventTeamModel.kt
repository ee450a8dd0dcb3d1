/*
 * Gson-mapped team nested in an event player, holding a numeric id defaulting to 0, photo URL and
 * name.
 */
package org.dorvarel.model.remote.entity.matches.events

import com.google.gson.annotations.SerializedName

data class NewMatchEventTeamModel (
        @SerializedName("id") val id: Long = 0,
        @SerializedName("photo_url") val photoUrl : String? = null,
        @SerializedName("name") val name: String? =  null
)
