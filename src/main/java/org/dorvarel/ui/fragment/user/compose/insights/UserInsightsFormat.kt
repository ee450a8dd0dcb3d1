package org.dorvarel.ui.fragment.user.compose.insights

import android.content.Context
import org.dorvarel.R
import org.dorvarel.model.remote.entity.user.insights.UserInsightCard
import org.dorvarel.model.remote.entity.user.insights.UserInsightParams
import org.dorvarel.model.remote.entity.user.insights.UserInsightsStreak
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/** Settled win percent from wins/losses; 0 when nothing settled. */
internal fun settledWinPercent(won: Int, lost: Int): Int {
    val settled = won + lost
    // Divides only when something settled, and rounds half up, e.g. 183 won, 159 lost → 183/342 =
    // 53.51% → 54.
    return if (settled <= 0) 0 else (won.toDouble() / settled * 100.0).roundToInt()
}

/** ±X.XX% (ROI / win-rate percent point); em dash when unknown. */
fun formatSignedPercent(value: Double?): String {
    if (value == null) return "—"
    // Uses the default locale's grouping and decimal separator, with one or two fraction digits:
    // 2.4 → "2.4", 53.64 → "53.64", 1 → "1.0".
    val nf = NumberFormat.getNumberInstance().apply {
        minimumFractionDigits = 1
        maximumFractionDigits = 2
    }
    val mag = nf.format(abs(value))
    // The sign is added by hand from the raw value. Exactly 0 gets no sign ("0.0%").
    return when {
        value > 0 -> "+$mag%"
        // This is the U+2212 minus sign, not an ASCII hyphen, so matching on "-" will not find it.
        value < 0 -> "−$mag%"
        else -> "$mag%"
    }
}

/** Amount in BC with a compact suffix: thousands → 1.2K, millions → 2.10M, billions → 2.10B; em dash when unknown. */
fun formatBcAmount(value: Double?): String {
    if (value == null) return "—"
    val abs = abs(value)
    // Thresholds test the magnitude but divide the signed value, so a negative amount keeps its
    // sign, e.g. −2.5E6 → "-2.50M". Locale.US keeps '.' as the decimal point: 1.53E9 → "1.53B",
    // 1.24E6 → "1.24M", 1234 → "1.2K".
    return when {
        abs >= 999_995_000 -> String.format(Locale.US, "%.2fB", value / 1_000_000_000)
        abs >= 999_950 -> String.format(Locale.US, "%.2fM", value / 1_000_000)
        abs >= 1_000 -> String.format(Locale.US, "%.1fK", value / 1_000)
        else -> NumberFormat.getIntegerInstance().format(value.roundToInt())
    }
}

/**
 * Streak from the visible form: the leading run of equal results. The api count is shown instead
 * when the whole visible form is that run, the api kind matches and the api count is larger.
 * With no visible form, a valid [apiStreak] is returned as is.
 */
internal fun visibleStreak(
    form: List<String>,
    apiStreak: org.dorvarel.model.remote.entity.user.insights.UserInsightsStreak?,
): org.dorvarel.model.remote.entity.user.insights.UserInsightsStreak? {
    if (form.isEmpty()) {
        // With no form, the api streak is used only when its count is positive and its kind is
        // non-blank. Otherwise there is no streak.
        return if (apiStreak != null && apiStreak.n > 0 && !apiStreak.kind.isNullOrBlank()) {
            apiStreak
        } else {
            null
        }
    }

    // Only "W" in any case is a win. Every other code, null included, counts as "L".
    fun norm(value: String?): String = if (value.equals("W", ignoreCase = true)) "W" else "L"
    val visibleKind = norm(form.first())
    var visibleRun = 0
    for (code in form) {
        if (norm(code) != visibleKind) break
        visibleRun++
    }
    val apiCount = apiStreak?.n ?: 0
    val apiKind = apiStreak?.kind

    // The api count can only extend the run when every visible result belongs to it, e.g. form W,W
    // with api W 5 → W 5; form W,L with api W 5 → W 1.
    val run =
        if (visibleRun == form.size &&
            apiCount > visibleRun &&
            apiKind.equals(visibleKind, ignoreCase = true)
        ) {
            apiCount
        } else {
            visibleRun
        }
    // The kind is always the normalized "W" or "L", never the api's own spelling.
    return org.dorvarel.model.remote.entity.user.insights.UserInsightsStreak(kind = visibleKind, n = run)
}

// ---- parametric insight catalogue (code → localized string + args from params) ----

/** Title for an insight card. Unknown code falls back to the stored [title]. */
fun insightTitle(context: Context, card: UserInsightCard): String {
    val p = card.params
    // Only unlisted codes reach the `?: return` fallback. A listed code always uses its resource,
    // even with null params.
    val resId = when (card.code) {
        "LEAK_ODDS_BAND" -> R.string.insight_leak_odds_band_title
        "OUTLIER_EXCLUDED" -> R.string.insight_outlier_excluded_title
        "TILT_ODDS_CHASE" -> R.string.insight_tilt_odds_chase_title
        "EXPECTED_VS_ACTUAL" -> R.string.insight_expected_vs_actual_title
        "MARKET_STRENGTH" -> R.string.insight_market_strength_title
        "TILT_STAKE_CHASE" -> R.string.insight_tilt_stake_chase_title
        "CHURN_LOSS_LATENCY" -> R.string.insight_churn_loss_latency_title
        "STAKE_CONCENTRATION" -> R.string.insight_stake_concentration_title
        "TEAM_BIAS_NEGATIVE" -> R.string.insight_team_bias_negative_title
        else -> null
    } ?: return card.title.orEmpty()
    // The order of the titleArgs entries must match the placeholders of each string resource.
    return context.getString(resId, *titleArgs(card.code, p))
}

/** Body for an insight card. Unknown code falls back to the stored [body]. */
fun insightBody(context: Context, card: UserInsightCard): String {
    val p = card.params
    val resId = when (card.code) {
        "LEAK_ODDS_BAND" -> R.string.insight_leak_odds_band_body
        "OUTLIER_EXCLUDED" -> R.string.insight_outlier_excluded_body
        "TILT_ODDS_CHASE" -> R.string.insight_tilt_odds_chase_body
        "EXPECTED_VS_ACTUAL" -> R.string.insight_expected_vs_actual_body
        "MARKET_STRENGTH" -> R.string.insight_market_strength_body
        "TILT_STAKE_CHASE" -> R.string.insight_tilt_stake_chase_body
        "CHURN_LOSS_LATENCY" -> R.string.insight_churn_loss_latency_body
        "STAKE_CONCENTRATION" -> R.string.insight_stake_concentration_body
        "TEAM_BIAS_NEGATIVE" -> R.string.insight_team_bias_negative_body
        else -> null
    } ?: return card.body.orEmpty()
    return context.getString(resId, *bodyArgs(card.code, p))
}

private fun titleArgs(code: String?, p: UserInsightParams?): Array<Any> {
    // Null params give the same defaults as missing fields, so each listed code keeps its argument count.
    return when (code) {
        "LEAK_ODDS_BAND" -> arrayOf(p?.band.orEmpty())
        "OUTLIER_EXCLUDED" -> arrayOf(p?.outlierN ?: 0)
        "MARKET_STRENGTH" -> arrayOf(p?.market.orEmpty())
        "STAKE_CONCENTRATION" -> arrayOf(p?.outlierN ?: 0, formatSignedPercent(p?.sharePct).removeSuffix("%"))
        "TEAM_BIAS_NEGATIVE" -> arrayOf(p?.team.orEmpty())
        else -> emptyArray()
    }
}

private fun bodyArgs(code: String?, p: UserInsightParams?): Array<Any> {
    // removeSuffix drops only the trailing "%" and keeps the sign, e.g. 62.5 → "+62.5". A missing
    // value stays "—". Odds use Locale.US with two decimals, and null odds print "0.00".
    return when (code) {
        "LEAK_ODDS_BAND" -> arrayOf(
            p?.bets ?: 0,
            formatSignedPercent(p?.winRate).removeSuffix("%"),
            formatSignedPercent(p?.roi),
        )
        "OUTLIER_EXCLUDED" -> arrayOf(formatBcAmount(p?.outlierBc), formatSignedPercent(p?.rawRoi))
        "TILT_ODDS_CHASE" -> arrayOf(
            "%.2f".format(Locale.US, p?.oddsAfterWin ?: 0.0),
            "%.2f".format(Locale.US, p?.oddsAfterLoss ?: 0.0),
            formatSignedPercent(p?.jumpPct).removeSuffix("%"),
        )
        "EXPECTED_VS_ACTUAL" -> arrayOf(
            formatSignedPercent(p?.actualWinRate).removeSuffix("%"),
            formatSignedPercent(p?.expWinRate).removeSuffix("%"),
        )
        "MARKET_STRENGTH" -> arrayOf(p?.bets ?: 0, formatSignedPercent(p?.winRate).removeSuffix("%"))
        "TILT_STAKE_CHASE" -> arrayOf(formatSignedPercent(p?.jumpPct).removeSuffix("%"))
        "STAKE_CONCENTRATION" -> arrayOf(formatBcAmount(p?.outlierBc))
        "TEAM_BIAS_NEGATIVE" -> arrayOf(
            p?.team.orEmpty(),
            p?.matches ?: 0,
            p?.bets ?: 0,
            formatSignedPercent(p?.winRate).removeSuffix("%"),
            formatSignedPercent(p?.overallWinRate).removeSuffix("%"),
        )
        else -> emptyArray()
    }
}
