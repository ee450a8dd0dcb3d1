package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.matches.details.MatchBettingPopularBetModel
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.OddHelper
import org.dorvarel.utils.formatRoiPercent
import java.util.Locale
import kotlin.math.abs

@Composable
private fun HeaderCell(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start
) {
    val ts = TextStyle(
        color = ComposeUtils.AppColorPalette.Gray.color,
        fontSize = 8.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = ComposeUtils.sfProFontFamily(),
        letterSpacing = 0.15.sp,
        textAlign = textAlign,
        lineHeight = 10.sp
    )
    // Upper-casing uses the device's default locale.
    Text(
        text = text.uppercase(Locale.getDefault()),
        style = ts,
        modifier = modifier.fillMaxWidth(),
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        softWrap = true
    )
}

@Composable
internal fun EmptyHint(text: String) {
    Text(
        text = text,
        style = TextStyle(
            color = ComposeUtils.AppColorPalette.Gray.color,
            fontSize = 13.sp,
            fontFamily = ComposeUtils.sfProFontFamily()
        ),
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(ComposeUtils.AppBrushPalette.ButtonBackgroundGrayDouble.brush)
            .border(1.dp, ComposeUtils.AppBrushPalette.BorderGray.brush, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 12.dp)
    )
}

@Composable
private fun cellStyle(color: Color, semiBold: Boolean = false) = TextStyle(
    color = color,
    fontSize = 11.sp,
    fontWeight = if (semiBold) FontWeight.SemiBold else FontWeight.Medium,
    fontFamily = ComposeUtils.sfProFontFamily()
)

/**
 * Formats the magnitude only, so the sign is dropped. Trailing zeros are trimmed: 1_500_000 gives
 * "1.50M", then "1.5M"; 2_000_000_000 gives "2B"; 1_234 gives "1.2K". Below 1_000 the plain digits
 * are returned.
 */
private fun formatCompactBc(value: Long): String {
    val abs = abs(value)
    return when {
        abs >= 1_000_000_000L -> String.format(Locale.US, "%.2fB", abs / 1_000_000_000.0)
            .replace(Regex("\\.00B$"), "B")
            .replace(Regex("(\\.\\d)0B$"), "$1B")

        abs >= 1_000_000L -> String.format(Locale.US, "%.2fM", abs / 1_000_000.0)
            .replace(Regex("\\.00M$"), "M")
            .replace(Regex("(\\.\\d)0M$"), "$1M")

        abs >= 1_000L -> String.format(Locale.US, "%.1fK", abs / 1_000.0)
            .replace(Regex("\\.0K$"), "K")

        else -> abs.toString()
    }
}

/**
 * Puts back the sign that formatCompactBc drops, e.g. -1_500 gives "-1.5K". Zero gets no sign and
 * gives "0".
 */
internal fun formatSignedCompactBc(value: Long): String {
    if (value > 0) return "+${formatCompactBc(value)}"
    if (value < 0) return "-${formatCompactBc(value)}"
    return formatCompactBc(value)
}

/**
 * Leaves out blank values and the "Regular Time" and "Full match" values, so the label can be just
 * the bet type.
 */
private fun buildPopularBetCompactLabel(bet: MatchBettingPopularBetModel): String {
    return buildString {
        append(bet.betType.orEmpty())
        bet.gameType
            ?.takeIf { it.isNotBlank() && it != "Regular Time" }
            ?.let { append(" · ").append(it) }
        bet.period
            ?.takeIf { it.isNotBlank() && it != "Full match" }
            ?.let { append(" · ").append(it) }
    }
}

/**
 * Trims each part, skips the null or empty ones and joins the rest with ". ".
 */
private fun buildPopularBetFullLabel(bet: MatchBettingPopularBetModel): String {
    return listOfNotNull(
        bet.period?.trim()?.takeIf { it.isNotEmpty() },
        bet.betGroup?.trim()?.takeIf { it.isNotEmpty() },
        bet.betType?.trim()?.takeIf { it.isNotEmpty() }
    ).joinToString(". ")
}

/**
 * NaN and infinite odds become 0.0 before they are formatted.
 */
private fun safeOdds(value: Double): Double = if (value.isFinite()) value else 0.0

private fun formatOdds(oddType: OddType, value: Double): String {
    return OddHelper.format(oddType, safeOdds(value)).orEmpty()
}

private fun isMatchBettingStatsLikelyPending(): Boolean {
    return compareVersionNames("3.4.4", "3.3.8") >= 0
}

/**
 * Compares part by part and treats missing parts as 0, so "1.2" equals "1.2.0". Returns a
 * negative, zero or positive number, as compareTo does.
 */
private fun compareVersionNames(left: String, right: String): Int {
    val leftParts = parseVersionParts(left)
    val rightParts = parseVersionParts(right)
    val max = maxOf(leftParts.size, rightParts.size)
    for (index in 0 until max) {
        val leftValue = leftParts.getOrElse(index) { 0 }
        val rightValue = rightParts.getOrElse(index) { 0 }
        if (leftValue != rightValue) return leftValue.compareTo(rightValue)
    }
    return 0
}

// Splits on '.', '-' and '_', keeping only the digits of each part.
private fun parseVersionParts(version: String): List<Int> {
    return version
        .trim()
        .split('.', '-', '_')
        .mapNotNull { part ->
            val digits = part.filter { it.isDigit() }
            // A part with no digits is dropped, so "1.2-beta" gives [1, 2]. Input with no digits
            // at all gives [0].
            digits.toIntOrNull()
        }
        .ifEmpty { listOf(0) }
}

/**
 * Returns null for null, NaN or infinite values rather than formatting them.
 */
internal fun formatSafePct(value: Double?): String? {
    if (value == null || !value.isFinite()) return null
    return formatRoiPercent(value)
}
