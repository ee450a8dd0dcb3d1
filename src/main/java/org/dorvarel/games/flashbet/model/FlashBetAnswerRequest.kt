/*
 * Holds the single answer id that Gson writes under the JSON key answerId.
 */
package org.dorvarel.games.flashbet.model

import com.google.gson.annotations.SerializedName

data class FlashBetAnswerRequest(
    @SerializedName("answerId") val answerId: Long
)
