/*
 * Carries a returned amount and a session id, which Gson reads from and writes to the JSON keys
 * returnAmount and sessionId.
 */
package org.dorvarel.games.doubles.model.rest

import com.google.gson.annotations.SerializedName

data class DoubleGameFinishRequest(

    @SerializedName("returnAmount")
    val returnAmount: Long,

    @SerializedName("sessionId")
    val sessionId: String

)
