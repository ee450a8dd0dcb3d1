/*
 * Carries a bet amount and a bet type, which Gson maps from the JSON keys betAmount and betType.
 */
package org.dorvarel.games.doubles.model.rest

import com.google.gson.annotations.SerializedName

data class DoubleGameStartRequest(

    @SerializedName("betAmount")
    val betAmount: Long,

    @SerializedName("betType")
    val betType: Int

)
