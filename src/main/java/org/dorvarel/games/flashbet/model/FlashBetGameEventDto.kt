package org.dorvarel.games.flashbet.model

import com.google.gson.annotations.SerializedName

/**
 * Event at a given match minute; source defaults to empty text, eventType to null. team is the
 * side it belongs to ("home" or "away"), null when it belongs to neither.
 */
data class FlashBetGameEventDto(
    @SerializedName("minute")      val minute: Int,
    @SerializedName("description") val description: String,
    @SerializedName("source")      val source: String = "",
    @SerializedName("eventType")   val eventType: String? = null,
    @SerializedName("team")        val team: String? = null
)
