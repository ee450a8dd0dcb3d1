/*
 * Holds the fixed dp and sp sizes of the quick bet sheet, plus a wrapper that rescales density for
 * everything composed inside it. The wrapper compares the screen with a reference size, takes the
 * smaller of the width and height ratios, clamps it, and provides a new Density. Every dp and sp
 * value used inside the content, including these constants, then grows or shrinks by the same
 * factor.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The scale function below repeats these reference and clamp numbers as literals instead of
 * reading these constants, so editing one does not change the other.
 */
object QuickBetDimens {
    const val referenceScreenWidthDp = 360f
    const val referenceContentHeightDp = 680f
    const val minScale = 0.72f
    const val maxScale = 1.15f
    const val availableHeightFraction = 0.9f

    /**
     * These sizes are not scaled themselves. They turn into pixels through whatever LocalDensity
     * is current, so under QuickBetProportionalScale they follow its scale.
     */
    val teamsRowPadding = 4.dp
    val betCardTopPadding = 6.dp
    val betCardCornerRadius = 12.dp
    val betCardHorizontalPadding = 12.dp
    val betCardVerticalPadding = 4.dp
    val betCoefficientFontSize = 14.sp
    val tabsTopPadding = 6.dp
    val tabContainerPadding = 3.dp
    val tabVerticalPadding = 4.dp
    val tabFontSize = 12.sp
    val sectionTopPadding = 6.dp
    val stakeLabelFontSize = 12.sp
    val stakeLabelSpacing = 2.dp
    val stakeFieldCornerRadius = 12.dp
    val stakeFieldHorizontalPadding = 14.dp
    val stakeFieldVerticalPadding = 5.dp
    val stakeCoinSize = 14.dp
    val stakeCoinSpacing = 10.dp
    val stakeInputFontSize = 14.sp
    val stakeControlsSpacing = 5.dp
    val maxButtonTopSpacing = 5.dp
    val returnCardCornerRadius = 12.dp
    val returnCardHorizontalPadding = 14.dp
    val returnCardVerticalPadding = 4.dp
    val returnLabelFontSize = 11.sp
    val returnValueFontSize = 14.sp
    val returnCoinSize = 12.dp
    val returnCoinSpacing = 3.dp
    val profitLabelFontSize = 12.sp
    val profitValueFontSize = 13.sp
    val returnLabelSpacing = 1.dp
    val multiHintFontSize = 14.sp
    val multiHintTopPadding = 16.dp
    val multiHintBottomPadding = 10.dp
    val multiHintHorizontalPadding = 8.dp
    val ctaHorizontalPadding = 12.dp
    val ctaVerticalPadding = 6.dp
    val battleButtonsSpacing = 6.dp
    val opponentAvatarSize = 20.dp
    val opponentFontSize = 13.sp
    val opponentPillHorizontalPadding = 16.dp
    val opponentPillVerticalPadding = 8.dp
    val opponentAvatarSpacing = 8.dp
    val teamImageSize = 26.dp
    val stakeChipVerticalPadding = 4.dp
    val topBarHorizontalPadding = 32.dp
    val ticketHorizontalPadding = 32.dp
    val contentHorizontalPadding = 12.dp
    val contentVerticalPadding = 8.dp
}

// Scales the density so the content keeps its proportions relative to a 360x680dp reference screen.
@Composable
internal fun QuickBetProportionalScale(content: @Composable () -> Unit) {
    val base = LocalDensity.current
    val config = LocalConfiguration.current
    // On a 411x891dp screen, the width ratio is 411/360 ≈ 1.142 and the height ratio is
    // 891*0.9/680 ≈ 1.179, so width wins at 1.142. On 320x568, the ratios are 0.889 and 0.752, so
    // height wins.
    val widthScale = config.screenWidthDp / 360f
    val heightScale = (config.screenHeightDp * 0.90f) / 680f
    // Clamping bounds extreme screens. A 240dp-wide phone gives 0.667, which is raised to 0.72,
    // while a tablet's large ratio is capped at 1.15.
    val scale = minOf(widthScale, heightScale).coerceIn(0.72f, 1.15f)
    // Keyed on the base density and scale, so a new Density is built only when either changes.
    // fontScale is carried over unchanged, so sp sizes still honour the user's font setting on top
    // of the scaled density.
    val scaledDensity = remember(base, scale) { Density(base.density * scale, base.fontScale) }
    CompositionLocalProvider(LocalDensity provides scaledDensity) {
        content()
    }
}
