/*
 * Holds one bet offered inside a group, parsed by Gson from snake_case JSON keys.
 */
package org.dorvarel.model.remote.entity.matches

import com.google.gson.annotations.SerializedName

/**
 * The coefficient is a Double, so odds keep their fractional part, and only betName is nullable.
 */
data class NewBetItemModel(
        @SerializedName("grabbed_bet_id")
        val grabbedBetId: Long,

        @SerializedName("grabbed_coeficient")
        val grabbedCoeficient: Double,

        @SerializedName("bet_type_id")
        val betTypeId: Int,

        @SerializedName("is_available")
        val isAvailable: Boolean,

        @SerializedName("bet_name")
        val betName: String?
)
