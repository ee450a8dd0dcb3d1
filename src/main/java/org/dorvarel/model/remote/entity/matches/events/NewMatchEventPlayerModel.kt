/*
 * Gson-mapped player inside a match event, with string id, name, lineup type, image URL and a
 * nested team object, all defaulting to null.
 */
package org.dorvarel.model.remote.entity.matches.events

import com.google.gson.annotations.SerializedName

data class NewMatchEventPlayerModel (
        @SerializedName("id") val id: String? = null,
        @SerializedName("team") val team: NewMatchEventTeamModel? = null,
        @SerializedName("name") val name: String? =  null,
        @SerializedName("lineup_type") val lineupType : String? = null,
        @SerializedName("img_url") val imgUrl : String? = null
)
