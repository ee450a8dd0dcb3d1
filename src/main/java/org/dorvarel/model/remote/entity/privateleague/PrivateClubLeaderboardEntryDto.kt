/*
 * Holds one member's row in a private club leaderboard as Gson reads it from JSON. It carries user
 * details, role and join time, points and pick counts for the previous round, the current round
 * and overall, plus the member's rank.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses. A key
 * missing from the JSON therefore keeps its default, 0 for numbers and null for objects.
 */
data class PrivateClubLeaderboardEntryDto(
    @SerializedName("user")
    val user: PrivateClubUserInfoDto? = null,

    @SerializedName("role")
    val role: String? = null,

    @SerializedName("joinedAt")
    val joinedAt: Date? = null,

    @SerializedName("prevRoundPoints")
    val prevRoundPoints: Double = 0.0,

    @SerializedName("currentRoundPoints")
    val currentRoundPoints: Double = 0.0,

    @SerializedName("totalPoints")
    val totalPoints: Double = 0.0,

    @SerializedName("currentRoundCorrectPicks")
    val currentRoundCorrectPicks: Int = 0,

    @SerializedName("currentRoundTotalPicks")
    val currentRoundTotalPicks: Int = 0,

    @SerializedName("prevRoundCorrectPicks")
    val prevRoundCorrectPicks: Int = 0,

    @SerializedName("prevRoundTotalPicks")
    val prevRoundTotalPicks: Int = 0,

    @SerializedName("totalPicks")
    val totalPicks: Int = 0,

    @SerializedName("totalCorrectPicks")
    val totalCorrectPicks: Int = 0,

    @SerializedName("rank")
    val rank: Int = 0
)
