/*
 * Compact Gson form of a bet option. Every field has a default, so Kotlin generates a no-argument
 * constructor and keys missing from the JSON keep those defaults.
 */
package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

data class BetModelShortInfo(
    @SerializedName("bet_type_id") val betTypeId: Int = 0,
    @SerializedName("bet_name") val betName: String = "",
    @SerializedName("grabbed_bet_id") val grabbedBetId: Long? = null,
    @SerializedName("grabbed_coeficient") val grabbedCoefficient: Double? = null,
    @SerializedName("is_available") val isAvailable: Boolean = true
)
