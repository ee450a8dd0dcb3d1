package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

/**
 * One user's betting result on the match. Counts default to 0; roiPct stays null when unknown.
 */
data class MatchBettingLeaderboardEntryModel(
    @SerializedName("user_id")
    val id: Long = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("photo_url")
    val photoUrl: String? = null,
    @SerializedName("profit")
    val profit: Long = 0,
    @SerializedName("won")
    val won: Long = 0,
    @SerializedName("bets")
    val bets: Long = 0,
    @SerializedName("placed")
    val placed: Long = 0,
    @SerializedName("roi_pct")
    val roiPct: Double? = null,
    @SerializedName("bet_type")
    val betType: String? = null
)
