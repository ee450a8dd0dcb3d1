/*
 * Holds the parameter values of a user insight as read from JSON, with Gson filling each property
 * from the key named in its SerializedName annotation. Every property is nullable and defaults to
 * null, so a payload may carry any subset of the keys and the rest stay null. The properties cover
 * betting figures, after-win versus after-loss comparisons, and team and market rates.
 */
package org.dorvarel.model.remote.entity.user.insights

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover every listed property, and no key is
 * required, so callers null-check each value before using it.
 */
data class UserInsightParams(
    @SerializedName("outlier_n") val outlierN: Int? = null,
    @SerializedName("outlier_bc") val outlierBc: Double? = null,
    @SerializedName("raw_roi") val rawRoi: Double? = null,
    @SerializedName("share_pct") val sharePct: Double? = null,
    @SerializedName("band") val band: String? = null,
    @SerializedName("bets") val bets: Int? = null,
    @SerializedName("win_rate") val winRate: Double? = null,
    @SerializedName("roi") val roi: Double? = null,
    @SerializedName("odds_after_win") val oddsAfterWin: Double? = null,
    @SerializedName("odds_after_loss") val oddsAfterLoss: Double? = null,
    @SerializedName("jump_pct") val jumpPct: Double? = null,
    @SerializedName("wr_after_win") val wrAfterWin: Double? = null,
    @SerializedName("wr_after_loss") val wrAfterLoss: Double? = null,
    @SerializedName("sample") val sample: Int? = null,
    @SerializedName("stake_after_win") val stakeAfterWin: Double? = null,
    @SerializedName("stake_after_loss") val stakeAfterLoss: Double? = null,
    @SerializedName("secs_after_win") val secsAfterWin: Double? = null,
    @SerializedName("secs_after_loss") val secsAfterLoss: Double? = null,
    @SerializedName("team") val team: String? = null,
    @SerializedName("team_id") val teamId: Long? = null,
    @SerializedName("matches") val matches: Int? = null,
    @SerializedName("overall_win_rate") val overallWinRate: Double? = null,
    @SerializedName("market") val market: String? = null,
    @SerializedName("exp_win_rate") val expWinRate: Double? = null,
    @SerializedName("actual_win_rate") val actualWinRate: Double? = null,
)
