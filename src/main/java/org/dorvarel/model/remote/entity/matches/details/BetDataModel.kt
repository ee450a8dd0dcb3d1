/*
 * Holds one bet option that Gson parses from JSON, with its grabbed bet id, coefficient, bet type,
 * name, optional state and availability.
 */
package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName
import org.dorvarel.model.remote.entity.bets.BetState

data class BetDataModel(
    @SerializedName("grabbed_bet_id")
    val id: Long,
    @SerializedName("grabbed_coeficient")
    val coefficient: Float,
    @SerializedName("bet_type_id")
    val betTypeId: Long,
    @SerializedName("bet_name")
    val name: String,
    @SerializedName("state")
    val state: BetState? = null,
    @SerializedName("available")
    val available: Boolean
)
