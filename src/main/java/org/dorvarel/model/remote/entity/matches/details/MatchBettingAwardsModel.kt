/*
 * Gson parses the two single-bet awards of a match into this Kotlin data class. Each award is a
 * Winner, or null when it is absent from the reply.
 */
package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName

/**
 * Single-bet awards of the match; either winner is null when nobody qualifies.
 */
data class MatchBettingAwardsModel(
    @SerializedName("biggest_single_win")
    val biggestSingleWin: Winner? = null,
    @SerializedName("longest_odds_winner")
    val longestOddsWinner: Winner? = null
) {
    /**
     * One award winner: the user, the bet's stake and payout, its odds and its bet type. Numbers
     * default to 0 and texts to null when their keys are missing.
     */
    data class Winner(
        @SerializedName("user_id")
        val id: Long = 0,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("photo_url")
        val photoUrl: String? = null,
        @SerializedName("payout")
        val payout: Long = 0,
        @SerializedName("stake")
        val stake: Long = 0,
        @SerializedName("odds")
        val odds: Double = 0.0,
        @SerializedName("bet_type")
        val betType: String? = null
    )
}
