package org.dorvarel.model.remote.entity.teams

import com.google.gson.annotations.SerializedName
import org.dorvarel.model.remote.entity.sports.NewMatchCount

/**
 * team list item
 */
data class NewTeamItem(

    /**
     * team object
     */
    @SerializedName("team")
    val team: NewTeam? = null,

    /**
     * number of matches of the team
     */
    @SerializedName("matchCount")
    val matchCount: NewMatchCount? = null,

    /**
     * flag indicating that team is favourite
     */
    @SerializedName("isFavourite")
    val isFavorite: Boolean = false
)
