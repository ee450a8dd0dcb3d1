package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette
import org.dorvarel.ui.views.ComposeUtils.sfProFontFamily

private val AwardGold = AppColorPalette.Gold.color

private val TicketShape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomStart = 10.dp, bottomEnd = 10.dp)

// Draws the award card: a banner image, the award title, name, optional bet line and the detail text.
@Composable
private fun AwardCard(
    ui: AwardUi,
    oddType: OddType,
    showAnimations: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // This is the fallback text whenever formatSafePct returns null for the ROI.
    val emDash = stringResource(R.string.match_results_em_dash)
    val animatedProfit = rememberAnimatedLong(ui.profit, showAnimations)
    val animatedPlaced = rememberAnimatedLong(ui.placed, showAnimations)
    val animatedPayout = rememberAnimatedLong(ui.payout, showAnimations)
    val animatedStake = rememberAnimatedLong(ui.stake, showAnimations)
    // Non-finite odds are not animated
    val animatedOdds = rememberAnimatedDouble(ui.odds.takeIf { it.isFinite() }, showAnimations)
    // When the odds are not finite, animatedOdds is null, so the label is formatted from 0.0
    // rather than the raw value.
    val oddsLabel = formatOdds(oddType, animatedOdds ?: 0.0)

    // This when is used as a value, so the compiler forces a branch for every AwardKind. A new
    // kind needs its own detail string here.
    val detail = when (ui.kind) {
        AwardKind.King -> stringResource(
            R.string.match_results_king_detail,
            formatSignedCompactBc(animatedProfit),
            "${ui.won}/${ui.bets}",
            formatSafePct(ui.roiPct) ?: emDash
        )
        AwardKind.BestRoi -> stringResource(
            R.string.match_results_best_roi_detail,
            formatSafePct(ui.roiPct) ?: emDash,
            formatSignedCompactBc(animatedProfit),
            formatCompactBc(animatedPlaced)
        )
        AwardKind.BiggestWin -> stringResource(
            R.string.match_results_biggest_win_detail,
            formatCompactBc(animatedPayout),
            formatCompactBc(animatedStake),
            oddsLabel
        )
        AwardKind.LongestOdds -> stringResource(
            R.string.match_results_longest_odds_detail,
            oddsLabel
        )
    }

    // King cards never show a bet line. A blank betType is dropped too, so no empty bet label is
    // rendered.
    val betType = when (ui.kind) {
        AwardKind.BestRoi,
        AwardKind.BiggestWin,
        AwardKind.LongestOdds -> ui.betType.takeIf { it.isNotBlank() }
        AwardKind.King -> null
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(bannerAspectRatio(ui.kind))
            .clip(TicketShape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
    ) {
        // The banner is decorative, so it has no content description for accessibility.
        Image(
            painter = painterResource(bannerRes(ui.kind)),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The 118dp start padding keeps the text off the left part of the banner image, which
        // fills the whole card underneath.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 118.dp, top = 10.dp, end = 12.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
                // The title is uppercased with the device's default locale, so results can differ
                // between languages.
                Text(
                    text = ui.title.uppercase(Locale.getDefault()),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = AppColorPalette.White.color,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = sfProFontFamily(),
                        letterSpacing = 0.35.sp
                    ),
                    modifier = Modifier
                        .background(ui.accent.copy(alpha = 0.92f), RoundedCornerShape(4.dp))
                        .padding(horizontal = 7.dp, vertical = 2.dp)
                )
                Text(
                    text = ui.name,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = AwardGold,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = sfProFontFamily()
                    )
                )
                betType?.let {
                    Text(
                        text = stringResource(R.string.match_results_award_bet, it),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            color = AppColorPalette.White.color,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = sfProFontFamily(),
                            lineHeight = 14.sp
                        )
                    )
                }
                // The detail is the only line allowed to wrap, up to two lines. All other lines
                // are cut to one with an ellipsis.
                Text(
                    text = detail,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = AppColorPalette.GrayLight.color,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = sfProFontFamily(),
                        lineHeight = 14.sp
                    )
                )
            }
        }
    }
}
