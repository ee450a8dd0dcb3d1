/*
 * Bet group metadata read by Gson, with a default for every field.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

/**
 * userAvailable is read from user_available or any of three alternate keys and defaults to true;
 * displayColumns defaults to 2.
 */
data class PrivateClubBetGroupInfoDto(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("level") val level: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName(value = "user_available", alternate = ["userAvailable", "isAvailable", "available"])
    val userAvailable: Boolean = true,
    @SerializedName("displayColumns") val displayColumns: Int = 2,
)
