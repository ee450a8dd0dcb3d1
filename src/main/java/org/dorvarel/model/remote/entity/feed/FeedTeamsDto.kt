/*
 * Pairs the home and away FeedTeamDto entries from JSON; either side may be null.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class FeedTeamsDto(
    @SerializedName("home")
    val home: FeedTeamDto?,
    @SerializedName("away")
    val away: FeedTeamDto?
)
