package org.dorvarel.model.remote.entity.user.insights

import com.google.gson.annotations.SerializedName

/**
 * Insights over this user's own settled bets. Basic counts / headline / form / streak are
 * available before the breakdowns complete (see [breakdownsReady]); the sectioned breakdowns
 * and advice [insights] fill in once [breakdownsReady] is true.
 */
data class UserInsightsModel(
    /** One of [STATUS_READY], [STATUS_EMPTY] or [STATUS_CRUNCHING]. */
    @SerializedName("status")
    val status: String? = null,
    /** Raw settled-bet counters. */
    @SerializedName("counts")
    val counts: UserInsightsCounts? = null,
    /** Headline summary — ROI / profit / hit-rate. */
    @SerializedName("headline")
    val headline: UserInsightsHeadline? = null,
    @SerializedName("outlier")
    val outlier: UserInsightsOutlier? = null,
    /** Recent bet results. */
    @SerializedName("form")
    val form: List<String> = emptyList(),
    /** Active win / loss streak. */
    @SerializedName("streak")
    val streak: UserInsightsStreak? = null,
    /** Severity-tagged recommendation cards. */
    @SerializedName("insights")
    val insights: List<UserInsightCard> = emptyList(),
    /** ROI / win / odds by confidence band. */
    @SerializedName("bands")
    val bands: List<UserInsightsBandRow> = emptyList(),
    /** ROI / hit / volume by market ("bet type x param"). */
    @SerializedName("markets")
    val markets: List<UserInsightsMarketRow> = emptyList(),
    /** Breakdown by league. */
    @SerializedName("leagues")
    val leagues: List<UserInsightsLeagueRow> = emptyList(),
    /** Breakdown by team. */
    @SerializedName("teams")
    val teams: List<UserInsightsTeamRow> = emptyList(),
    /** Sections not available for this account. */
    @SerializedName("sections_unavailable")
    val sectionsUnavailable: List<String> = emptyList(),
    /** True once the breakdowns and cards are available. */
    @SerializedName("breakdowns_ready")
    val breakdownsReady: Boolean = false,
    /** Compute time in ms. */
    @SerializedName("compute_ms")
    val computeMs: Long? = null,
) {
    /** True when the status is empty or there are no settled bets. */
    val isEmpty: Boolean get() = status == STATUS_EMPTY || (counts?.settled ?: 0L) <= 0L

    /** True while the breakdowns are still being computed. */
    val isCrunching: Boolean get() = status == STATUS_CRUNCHING || !breakdownsReady

    /**
     * Values must match the server's strings exactly, since isEmpty and isCrunching compare with
     * ==; a null or unknown status matches none of them.
     */
    companion object {
        /**
         * Even with this status, isCrunching stays true until breakdownsReady is true, so a
         * payload without that flag still reads as crunching.
         */
        const val STATUS_READY = "ready"
        /**
         * isEmpty is also true under any status when counts is null or settled is zero.
         */
        const val STATUS_EMPTY = "empty"
        const val STATUS_CRUNCHING = "crunching"

        /**
         * Severity tags for the cards in insights, not model statuses.
         */
        const val SEV_STRENGTH = "strength"
        const val SEV_WARNING = "warning"
        const val SEV_LEAK = "leak"
        const val SEV_INFO = "info"
    }
}
