package org.dorvarel.model.remote.entity.user.insights

import com.google.gson.annotations.SerializedName

/**
 * A single team row in the team insights table.
 * Every field has a default, so any of them may be absent from the JSON.
 */
data class UserInsightsTeamRow(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("matches")
    val matches: Long = 0,
    @SerializedName("bets")
    val bets: Long = 0,
    @SerializedName("win")
    val win: Double? = null,
    @SerializedName("roi")
    val roi: Double? = null,
    @SerializedName("id")
    val id: Long? = null
)
