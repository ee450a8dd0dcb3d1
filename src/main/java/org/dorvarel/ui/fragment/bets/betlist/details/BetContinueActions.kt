/*
 * Renders a row of two equal-width tappable cards, one that opens top matches and one that starts
 * a mini game, with sizes that scale to the width available. BetContinueActionsRow reads its own
 * width through BoxWithConstraints and turns it into one ContinueActionMetrics via
 * continueActionMetrics. It passes that single metrics object to both cards, so they always share
 * the same dimensions. Each card shows an icon, a one-line eyebrow, a title sized by AutoFitTitle
 * and, when wide enough, a chevron. AutoFitTitle measures the title off-screen with a TextMeasurer
 * and lowers its font size until the text fits in two lines.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp

import org.dorvarel.R
import org.dorvarel.ui.common.compose.subtleClickAnimation
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette

@Composable
fun BetContinueActionsRow(
    onBrowseTopMatches: () -> Unit,
    onPlayMiniGame: () -> Unit,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // Keyed on maxWidth, so the metrics are rebuilt only when the row width changes.
        val metrics = remember(maxWidth) { continueActionMetrics(maxWidth) }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(metrics.rowGap),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each card has weight(1f), so the row width minus rowGap is split evenly between the
            // two cards.
            BetContinueActionCard(
                eyebrow = stringResource(R.string.bet_continue_browse),
                title = stringResource(R.string.top_matches),
                iconRes = R.drawable.ic_cup,
                background = Brush.horizontalGradient(
                    listOf(Color(0xFF241A38), AppColorPalette.Violet.color)
                ),
                borderColor = AppColorPalette.Violet.color.copy(alpha = 0.55f),
                description = stringResource(R.string.cd_bet_continue_top_matches),
                metrics = metrics,
                onClick = onBrowseTopMatches,
                modifier = Modifier.weight(1f)
            )
            BetContinueActionCard(
                eyebrow = stringResource(R.string.bet_continue_play_a),
                title = stringResource(R.string.bet_continue_mini_game),
                iconRes = R.drawable.new_minigames_img,
                background = Brush.horizontalGradient(
                    listOf(Color(0xFF12263A), AppColorPalette.Blue.color.copy(alpha = 0.92f))
                ),
                borderColor = AppColorPalette.Blue.color.copy(alpha = 0.5f),
                description = stringResource(R.string.cd_bet_continue_mini_game),
                metrics = metrics,
                onClick = onPlayMiniGame,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

// Scales the card metrics linearly for row widths between 240dp and 296dp.
private fun continueActionMetrics(maxWidth: Dp): ContinueActionMetrics {
    // Dividing Dp by Dp gives a plain Float. For example, a 268dp row gives (268 - 240) / 56 =
    // 0.5, so minHeight is 43.5dp, iconSize is 18dp and rowGap is 8dp. Widths at or below 240dp
    // clamp to 0, and widths at or above 296dp clamp to 1. The chevron therefore appears only from
    // about 251.2dp, where the fraction reaches 0.2.
    val fraction = ((maxWidth - 240.dp) / 56.dp).coerceIn(0f, 1f)
    return ContinueActionMetrics(
        minHeight = lerp(36.dp, 51.dp, fraction),
        iconSize = lerp(14.dp, 22.dp, fraction),
        cardPadding = lerp(5.dp, 9.dp, fraction),
        innerGap = lerp(3.dp, 6.dp, fraction),
        rowGap = lerp(6.dp, 10.dp, fraction),
        corner = lerp(10.dp, 12.dp, fraction),
        chevron = lerp(8.dp, 11.dp, fraction),
        showChevron = fraction >= 0.2f,
        eyebrowSize = lerp(8.sp, 10.sp, fraction),
        titleSize = lerp(10.sp, 12.sp, fraction)
    )
}

@Composable
private fun BetContinueActionCard(
    eyebrow: String,
    title: String,
    iconRes: Int,
    background: Brush,
    borderColor: Color,
    description: String,
    metrics: ContinueActionMetrics,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same shape goes to clip, background and border, so the fill, the outline and the clipped
    // area share one outline.
    val shape = RoundedCornerShape(metrics.corner)
    // Padding comes last, so it insets only the content. The size floor, clipping, border,
    // semantics and click handling all cover the full card, padding included.
    val cardModifier = modifier
        .heightIn(min = metrics.minHeight)
        .clip(shape)
        .background(background, shape)
        .border(1.dp, borderColor, shape)
        .semantics {
            // The whole card carries one spoken description, which is why both images pass a null
            // contentDescription.
            contentDescription = description
        }
        .subtleClickAnimation(onClick)
        .padding(horizontal = metrics.cardPadding, vertical = metrics.cardPadding)

    Row(
        modifier = cardModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(metrics.innerGap)
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(metrics.iconSize),
            contentScale = ContentScale.Fit
        )

        // Weight makes the text column take whatever width the icon, the chevron and the gaps
        // leave. That width becomes the limit AutoFitTitle fits against.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.Start
        ) {
            val family = ComposeUtils.sfProFontFamily()
            Text(
                text = eyebrow,
                style = TextStyle(
                    color = AppColorPalette.White.color.copy(alpha = 0.78f),
                    fontSize = metrics.eyebrowSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = family
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // fillMaxWidth makes AutoFitTitle's constraints.maxWidth equal the column's width, in
            // pixels.
            AutoFitTitle(
                text = title,
                maxFontSize = metrics.titleSize,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // Below a fraction of 0.2 the chevron is dropped, which leaves more width for the title.
        if (metrics.showChevron) {
            Image(
                painter = painterResource(R.drawable.ic_chevron_end),
                contentDescription = null,
                modifier = Modifier.size(metrics.chevron),
                colorFilter = ColorFilter.tint(
                    AppColorPalette.White.color.copy(alpha = 0.85f)
                )
            )
        }
    }
}

/**
 * Shows text in at most two lines at the largest size, from maxFontSize down to minFontSize, at
 * which the measured text does not overflow. If even the minimum overflows, the text is clipped.
 */
@Composable
private fun AutoFitTitle(
    text: String,
    maxFontSize: TextUnit,
    modifier: Modifier = Modifier,
    minFontSize: TextUnit = 8.sp
) {
    val measurer = rememberTextMeasurer()
    val fontFamily = ComposeUtils.sfProFontFamily()
    BoxWithConstraints(modifier = modifier) {
        // This value is in pixels. A width of zero or less skips measuring and keeps maxFontSize.
        val availableWidth = constraints.maxWidth
        // The cache key holds text, maxFontSize and width only. Changing minFontSize or the font
        // family alone does not rerun the fit.
        val fitFontSize = remember(text, maxFontSize, availableWidth) {
            var candidate = maxFontSize
            if (availableWidth <= 0) {
                candidate
            } else {
                // Shrink in 0.5sp steps until the text fits in two lines or the minimum size is reached.
                while (candidate.value > minFontSize.value + 0.05f) {
                    val style = TextStyle(
                        fontSize = candidate,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = fontFamily
                    )
                    val result = measurer.measure(
                        text = text,
                        style = style,
                        overflow = TextOverflow.Clip,
                        softWrap = true,
                        maxLines = 2,
                        constraints = Constraints(maxWidth = availableWidth)
                    )
                    // hasVisualOverflow is true when the text needs more than two lines or runs
                    // past the width at this size.
                    if (!result.hasVisualOverflow) {
                        break
                    }
                    // The last step is clamped to the minimum. For example, going from 8.3sp with
                    // an 8sp minimum lands on 8sp rather than 7.8sp.
                    candidate = (candidate.value - 0.5f).coerceAtLeast(minFontSize.value).sp
                }
                candidate
            }
        }

        // The size, weight and family must match the measured style, or the fitted size would not
        // fit. Color does not affect layout, so it can differ.
        Text(
            text = text,
            style = TextStyle(
                color = AppColorPalette.White.color,
                fontSize = fitFontSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = fontFamily
            ),
            overflow = TextOverflow.Clip,
            maxLines = 2
        )
    }
}
