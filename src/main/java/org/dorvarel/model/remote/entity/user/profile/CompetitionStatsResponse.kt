/*
 * Holds competition counts for entries, wins and jackpots, parsed by Gson from matching JSON keys.
 */
package org.dorvarel.model.remote.entity.user.profile

import com.google.gson.annotations.SerializedName

data class CompetitionStatsResponse(
    @SerializedName("entries")
    val entries: Long = 0,
    @SerializedName("won")
    val won: Long = 0,
    @SerializedName("jackpots")
    val jackpots: Long = 0
)
