/*
 * Holds one named row of insight statistics that Gson fills from JSON, with a bet count that
 * defaults to zero and three optional decimal figures.
 */
package org.dorvarel.model.remote.entity.user.insights

import com.google.gson.annotations.SerializedName

data class UserInsightsBandRow(
    @SerializedName("name") val name: String? = null,
    @SerializedName("bets") val bets: Long = 0,
    @SerializedName("win") val win: Double? = null,
    @SerializedName("exp") val exp: Double? = null,
    @SerializedName("roi") val roi: Double? = null
)
