/*
 * Carries a match's aggregate betting counts and stake totals, such as total bets, stake sums,
 * results by outcome and win rate, which Gson reads from the overview JSON object.
 */
package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

/**
 * Counts and amounts are Long values that default to 0, so an absent key reads as zero. Only
 * winRatePct is a nullable Double, so a missing rate stays null rather than 0. The JSON key void
 * is stored as voidCount.
 */
data class MatchBettingStatsOverviewModel(
    @SerializedName("total_bets")
    val totalBets: Long = 0,
    @SerializedName("bettors")
    val bettors: Long = 0,
    @SerializedName("single_bets")
    val singleBets: Long = 0,
    @SerializedName("multi_bets")
    val multiBets: Long = 0,
    @SerializedName("total_placed")
    val totalPlaced: Long = 0,
    @SerializedName("avg_stake")
    val avgStake: Long = 0,
    @SerializedName("biggest_stake")
    val biggestStake: Long = 0,
    @SerializedName("total_returned")
    val totalReturned: Long = 0,
    @SerializedName("players_net")
    val playersNet: Long = 0,
    @SerializedName("won")
    val won: Long = 0,
    @SerializedName("lost")
    val lost: Long = 0,
    @SerializedName("void")
    val voidCount: Long = 0,
    @SerializedName("pending")
    val pending: Long = 0,
    @SerializedName("win_rate_pct")
    val winRatePct: Double? = null
)
