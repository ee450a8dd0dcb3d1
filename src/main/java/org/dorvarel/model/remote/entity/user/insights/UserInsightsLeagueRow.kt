/*
 * One league's insight figures, parsed by Gson; unlike the band row it has no exp field and adds
 * an esport flag, false when absent, and a nullable id.
 */
package org.dorvarel.model.remote.entity.user.insights

import com.google.gson.annotations.SerializedName

data class UserInsightsLeagueRow(
    @SerializedName("name") val name: String? = null,
    @SerializedName("bets") val bets: Long = 0,
    @SerializedName("win") val win: Double? = null,
    @SerializedName("roi") val roi: Double? = null,
    @SerializedName("esport") val esport: Boolean = false,
    @SerializedName("id") val id: Long? = null
)
