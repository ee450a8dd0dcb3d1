/*
 * Carries one bet group decoded by Gson, with each property bound to the JSON key named in its
 * annotation.
 */
package org.dorvarel.model.remote.entity.matches.varieties

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor that Gson can call, and
 * absent keys keep zero, false or an empty name.
 */
data class MatchVarietyBetModel(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("user_available")
    val userAvailable: Boolean = false,
    @SerializedName("displayColumns")
    val displayColumns: Int = 0,
    @SerializedName("expToNextLevel")
    val expToNextLevel: Int = 0,
    @SerializedName("levelStartExp")
    val levelStartExp: Int = 0
)
