/*
 * Carries an optional session id, which Gson maps from the JSON key sessionId onto lastSessionId;
 * the Kotlin default is null.
 */
package org.dorvarel.games.doubles.model.rest

import com.google.gson.annotations.SerializedName

data class DoubleGameHistoryRequest(
    @SerializedName("sessionId")
    val lastSessionId: String? = null,
)
