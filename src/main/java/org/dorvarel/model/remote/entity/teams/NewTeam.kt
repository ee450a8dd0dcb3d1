/*
 * Gson-mapped team with id, logo URL and name; each NewTeamItem in a paged team list wraps one.
 */
package org.dorvarel.model.remote.entity.teams

import com.google.gson.annotations.SerializedName

data class NewTeam(

    /**
     * team id
     */
    @SerializedName("id")
    val id: Int = 0,

    /**
     * team logo url
     */
    @SerializedName("photo_url")
    val photoUrl: String? = null,

    /**
     * team name
     */
    @SerializedName("name")
    val name: String? = null
)
