package org.dorvarel.model.remote.entity.teams

import com.google.gson.annotations.SerializedName

/**
 * a response entity containing items of [NewTeamItem] type
 */
data class NewTeamsResponse(

    /**
     * teams list under pagination
     */
    @SerializedName("items")
    val items: List<NewTeamItem> = emptyList(),

    /**
     * start index of list
     */
    @SerializedName("offset")
    val offset: Int = 0,

    /**
     * maximum number of items
     */
    @SerializedName("limit")
    val limit: Int = 0
)
