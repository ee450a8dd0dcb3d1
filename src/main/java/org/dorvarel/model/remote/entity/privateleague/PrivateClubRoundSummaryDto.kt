/*
 * Summarizes one round of a private club, with Gson filling each property from the JSON key of the
 * same name.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The four timestamps, the status, winnerUser and currentUserStats stay null when absent, so
 * callers must handle unset lifecycle dates. The counts default to zero, and placedBetsCount is a
 * Long rather than an Int.
 */
data class PrivateClubRoundSummaryDto(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("index")
    val index: Int = 0,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("startsAt")
    val startsAt: Date? = null,
    @SerializedName("endsAt")
    val endsAt: Date? = null,
    @SerializedName("settledAt")
    val settledAt: Date? = null,
    @SerializedName("cancelledAt")
    val cancelledAt: Date? = null,
    @SerializedName("playersCount")
    val playersCount: Int = 0,
    @SerializedName("matchesCount")
    val matchesCount: Int = 0,
    @SerializedName("placedBetsCount")
    val placedBetsCount: Long = 0,
    @SerializedName("winnerUser")
    val winnerUser: PrivateClubUserInfoDto? = null,
    @SerializedName("currentUserStats")
    val currentUserStats: PrivateClubRoundCurrentUserStatsDto? = null,
)
