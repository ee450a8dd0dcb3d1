/*
 * Carries the top-level insight figures that Gson reads from JSON.
 */
package org.dorvarel.model.remote.entity.user.insights

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so an omitted key stays null rather than zero; the
 * win streak is the only integer field.
 */
data class UserInsightsHeadline(
    @SerializedName("roi") val roi: Double? = null,
    @SerializedName("roi30") val roi30: Double? = null,
    @SerializedName("win_rate") val winRate: Double? = null,
    @SerializedName("exp_win_rate") val expWinRate: Double? = null,
    @SerializedName("staked") val staked: Double? = null,
    @SerializedName("avg_odds") val avgOdds: Double? = null,
    @SerializedName("biggest_win") val biggestWin: Double? = null,
    @SerializedName("biggest_loss") val biggestLoss: Double? = null,
    @SerializedName("best_win_streak") val bestWinStreak: Int? = null,
    @SerializedName("raw_roi") val rawRoi: Double? = null
)
