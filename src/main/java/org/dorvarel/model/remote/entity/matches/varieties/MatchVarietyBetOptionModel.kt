/*
 * Carries one selectable bet inside a group, decoded by Gson from snake_case JSON keys into
 * camelCase properties.
 */
package org.dorvarel.model.remote.entity.matches.varieties

import com.google.gson.annotations.SerializedName

/**
 * Unlike the zero defaults, isAvailable starts true and preMatchCoefficient is nullable, so a
 * missing key reads as available with no pre-match value.
 */
data class MatchVarietyBetOptionModel(

    @SerializedName("grabbed_bet_id")
    val grabbedBetId: Long = 0L,

    @SerializedName("grabbed_coeficient")
    val grabbedCoefficient: Double = 0.0,

    @SerializedName("bet_type_id")
    val betTypeId: Int = 0,

    @SerializedName("is_available")
    val isAvailable: Boolean = true,

    @SerializedName("bet_name")
    val betName: String = "",

    @SerializedName("pre_match_coeficient")
    val preMatchCoefficient: Double? = null,

    @SerializedName("players_count")
    val playersCount: Long = 0L
)
