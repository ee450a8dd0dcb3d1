/*
 * Builds the awards part of a match's results tab from a betting-stats model. It gathers up to
 * four award entries (king of the match, best ROI, biggest single win, longest odds) as AwardUi
 * items in that fixed order. It then lays them out as cards under a section header. An entry
 * appears only when its source field is non-null, and the king entry is also subject to a flag.
 * Two extension functions map each award kind to a banner drawable and a ratio number.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.matches.details.MatchBettingStatsModel
import org.dorvarel.ui.views.ComposeUtils

/**
 * Accent colours, one per award kind; the first two come from the shared palette and the other two
 * are fixed ARGB values here.
 */
private val AwardGold = ComposeUtils.AppColorPalette.Gold.color
private val AwardGreen = ComposeUtils.AppColorPalette.Green.color
private val AwardPurple = Color(0xFF7B4DFF)
private val AwardPink = Color(0xFFE85D3A)

@Composable
internal fun AwardsSection(
    model: MatchBettingStatsModel,
    hideKingOfMatch: Boolean,
    compact: Boolean,
    type: OddType,
    onUserClick: (Long) -> Unit = {}
) {
    // List order decides card order on screen; null player names become empty strings, and fields
    // not passed for a kind fall back to AwardUi's defaults.
    val awards = buildList {
        // hideKingOfMatch drops the king card even when the model has a king.
        if (!hideKingOfMatch) {
            model.kingOfMatch?.let { king ->
                add(
                    AwardUi(
                        title = stringResource(R.string.match_results_king_of_match),
                        accent = AwardGold,
                        playerName = king.name ?: "",
                        kind = AwardKind.King,
                        avatarUrl = king.photoUrl,
                        userId = king.id,
                        profit = king.profit,
                        won = king.won,
                        bets = king.bets,
                        roiPct = king.roiPct
                    )
                )
            }
        }
        // Unlike the king, best ROI passes placed rather than won and bets.
        model.bestRoi?.let { best ->
            add(
                AwardUi(
                    title = stringResource(R.string.match_results_best_roi),
                    accent = AwardGreen,
                    playerName = best.name ?: "",
                    kind = AwardKind.BestRoi,
                    avatarUrl = best.photoUrl,
                    userId = best.id,
                    profit = best.profit,
                    placed = best.placed,
                    roiPct = best.roiPct,
                    betType = best.betType ?: ""
                )
            )
        }
        // Both this and the longest-odds entry read the nested awards object, so when it is null
        // neither card is built.
        model.awards?.biggestSingleWin?.let { win ->
            add(
                AwardUi(
                    title = stringResource(R.string.match_results_biggest_win),
                    accent = AwardPurple,
                    playerName = win.name ?: "",
                    kind = AwardKind.BiggestWin,
                    avatarUrl = win.photoUrl,
                    userId = win.id,
                    payout = win.payout,
                    stake = win.stake,
                    odds = win.odds,
                    betType = win.betType ?: ""
                )
            )
        }
        model.awards?.longestOddsWinner?.let { longest ->
            add(
                AwardUi(
                    title = stringResource(R.string.match_results_longest_odds),
                    accent = AwardPink,
                    playerName = longest.name ?: "",
                    kind = AwardKind.LongestOdds,
                    avatarUrl = longest.photoUrl,
                    userId = longest.id,
                    odds = longest.odds,
                    betType = longest.betType ?: ""
                )
            )
        }
    }
    // With no entries, not even the header is emitted, so the section takes no space.
    if (awards.isEmpty()) return

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionHeader(stringResource(R.string.match_results_awards))
        // Every card gets the same type and compact settings; a userId of 0 gives onClick null.
        awards.forEach { ui ->
            AwardCard(
                ui,
                type,
                compact,
                // Only awards tied to a real user are clickable
                onClick = if (ui.userId > 0L) {
                    { onUserClick(ui.userId) }
                } else null
            )
        }
    }
}

/**
 * The when has no else branch, so adding an AwardKind fails to compile until a banner is mapped
 * here.
 */
private fun AwardKind.bannerRes(): Int = when (this) {
    AwardKind.King -> R.drawable.match_results_banner_king
    AwardKind.BestRoi -> R.drawable.match_results_banner_best_roi
    AwardKind.BiggestWin -> R.drawable.match_results_banner_biggest_win
    AwardKind.LongestOdds -> R.drawable.match_results_banner_longest_odds
}

/**
 * Per-kind constants; the last is written as a quotient, 370 / 120 ≈ 3.083.
 */
private fun AwardKind.bannerAspectRatio(): Float = when (this) {
    AwardKind.King -> 2.1764705f
    AwardKind.BestRoi -> 3.3919413f
    AwardKind.BiggestWin -> 3.2041523f
    AwardKind.LongestOdds -> 370f / 120f
}
