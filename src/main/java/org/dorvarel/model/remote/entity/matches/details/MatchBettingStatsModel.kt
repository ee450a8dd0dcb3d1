/*
 * Gathers one match's betting statistics into a single object that Gson fills from JSON. It holds
 * the match itself, an overview of totals, two single leaderboard entries, the full leaderboard,
 * awards, popular bets, whales and a text note.
 */
package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so callers must handle any section being
 * absent; kingOfMatch, bestRoi and the leaderboard items all share the same entry type.
 */
data class MatchBettingStatsModel(
    @SerializedName("match")
    val match: MatchBettingStatsMatchModel? = null,
    @SerializedName("overview")
    val overview: MatchBettingStatsOverviewModel? = null,
    @SerializedName("king_of_match")
    val kingOfMatch: MatchBettingLeaderboardEntryModel? = null,
    @SerializedName("best_roi")
    val bestRoi: MatchBettingLeaderboardEntryModel? = null,
    @SerializedName("leaderboard")
    val leaderboard: List<MatchBettingLeaderboardEntryModel>? = null,
    @SerializedName("awards")
    val awards: MatchBettingAwardsModel? = null,
    @SerializedName("popular_bets")
    val popularBets: List<MatchBettingPopularBetModel>? = null,
    @SerializedName("whales")
    val whales: MatchBettingWhalesModel? = null,
    @SerializedName("note")
    val note: String? = null
)
