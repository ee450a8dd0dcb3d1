package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

/**
 * A bet option many users picked: how much was staked on it, at what average odds, and how often
 * it won.
 */
data class MatchBettingPopularBetModel(
    @SerializedName("bet_type")
    val betType: String? = null,
    @SerializedName("game_type")
    val gameType: String? = null,
    @SerializedName("period")
    val period: String? = null,
    @SerializedName("bet_group")
    val betGroup: String? = null,
    @SerializedName("backed")
    val backed: Long = 0,
    @SerializedName("avg_odds")
    val avgOdds: Double = 0.0,
    @SerializedName("hit_pct")
    val hitPct: Double? = null
)
