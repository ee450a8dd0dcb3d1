package org.dorvarel.ui.fragment.feed.compose

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.abs
import org.dorvarel.R
import org.dorvarel.domain.feed.BetOutcome
import org.dorvarel.domain.feed.FeedError
import org.dorvarel.domain.feed.RankPeriod
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.utils.FormatHelper
import org.dorvarel.utils.OddHelper

/**
 * Formatting helpers for the feed.
 */

/**
 * Betcoins amount: below [COMPACT_THRESHOLD] uses the shop betcoins formatting, otherwise the
 * compact money formatting. Negative amounts are shown with a minus prefix.
 */
fun formatBetcoins(amount: Long): String {
    // Both helpers get the magnitude and the sign is added back afterwards. For example,
    // -1_500_000 gives "-" plus the compact text for 1_500_000.
    val magnitude = abs(amount)
    // The threshold is inclusive, so exactly 1_000_000 already uses the compact formatting.
    val text = if (magnitude >= COMPACT_THRESHOLD) {
        FormatHelper.getTextFormattedMoney(magnitude)
    } else {
        FormatHelper.getShopBetcoinsFormated(magnitude)
    }
    return if (amount < 0) "-$text" else text
}

private const val COMPACT_THRESHOLD = 1_000_000L

/**
 * Odd formatted in the [OddType] provided through [LocalFeedOddType].
 */
@Composable
fun formatOdd(odd: Double): String = OddHelper.format(LocalFeedOddType.current, odd)

/**
 * The [OddType] used by [formatOdd]; defaults to decimal.
 */
val LocalFeedOddType: ProvidableCompositionLocal<OddType> = staticCompositionLocalOf { OddType.DECIMAL }

/** Relative time since [millis], e.g. "2h ago". [now] defaults to the current clock. */
fun formatRelativeTime(millis: Long, now: Long = System.currentTimeMillis()): String =
    DateUtils.getRelativeTimeSpanString(
        millis,
        now,
        DateUtils.MINUTE_IN_MILLIS,
        DateUtils.FORMAT_ABBREV_RELATIVE,
    ).toString()

/** Absolute kick-off date and time string for [millis]. */
fun formatKickoff(context: Context, millis: Long): String =
    DateUtils.formatDateTime(
        context,
        millis,
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_MONTH,
    )

/**
 * Errors without their own message share the generic feed_failed text. Because this `when` has no
 * else branch, a new FeedError value will not compile until it is mapped.
 */
fun FeedError.messageRes(): Int = when (this) {
    FeedError.NO_CONNECTION -> R.string.feed_error_no_connection
    FeedError.UNAUTHORIZED -> R.string.feed_error_auth
    FeedError.NOT_ENOUGH_BETCOINS -> R.string.feed_error_not_enough
    FeedError.PRICE_CHANGED -> R.string.feed_error_price_changed
    FeedError.FORBIDDEN,
    FeedError.NOT_FOUND,
    FeedError.REJECTED,
    FeedError.GENERIC,
    -> R.string.feed_failed
}

/**
 * This `when` has no else branch, so a new BetOutcome value must get a label before it compiles.
 */
fun BetOutcome.labelRes(): Int = when (this) {
    BetOutcome.WON -> R.string.won
    BetOutcome.LOST -> R.string.lost
    BetOutcome.RETURNED -> R.string.returned
    BetOutcome.PENDING -> R.string.pending
}

fun RankPeriod.labelRes(): Int = when (this) {
    RankPeriod.DAY -> R.string.ranking_day_label
    RankPeriod.WEEK -> R.string.ranking_week_label
    RankPeriod.MONTH -> R.string.ranking_month_label
}

/**
 * Mirrors the content horizontally when the layout direction is RTL.
 */
fun Modifier.mirrorInRtl(): Modifier = composed {
    // The direction comes from where the modifier is composed. The flip scales the drawn layer
    // around its default center origin. In LTR the layer stays unscaled.
    val flipped = LocalLayoutDirection.current == LayoutDirection.Rtl
    graphicsLayer { if (flipped) scaleX = -1f }
}
