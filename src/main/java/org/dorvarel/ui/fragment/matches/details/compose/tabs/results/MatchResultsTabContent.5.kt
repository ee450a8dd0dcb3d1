package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.dorvarel.R
import org.dorvarel.model.remote.entity.matches.details.MatchBettingStatsModel
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette
import org.dorvarel.utils.formatRoiPercent

private val AwardGreen = AppColorPalette.Green.color

// Overview section of the match results tab: KPI cards for bets, bettors,
// stakes, win rate and the players' net result.
@Composable
private fun OverviewSection(model: MatchBettingStatsModel, animate: Boolean) {
    // With no overview the section renders nothing at all, header included.
    val overview = model.overview ?: return
    // Every animated value is set up before any layout, so the composable calls keep the same
    // order on each recomposition.
    val animTotalBets = rememberAnimatedLong(overview.totalBets, animate)
    val animBettors = rememberAnimatedLong(overview.bettors, animate)
    val animSingle = rememberAnimatedLong(overview.singleBets, animate)
    val animMulti = rememberAnimatedLong(overview.multiBets, animate)
    val animStaked = rememberAnimatedLong(overview.totalPlaced, animate)
    val animPlayersNet = rememberAnimatedLong(overview.playersNet, animate)
    // Win rate may be null; the card below then shows an em dash instead of a percentage.
    val animWinRate = rememberAnimatedDouble(overview.winRatePct, animate)

    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionHeader(stringResource(id = R.string.match_results_overview))
        // Each card takes weight 1, so the three cards in a row split its width equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            KpiCard(
                title = stringResource(id = R.string.match_results_total_bets),
                value = animTotalBets.toString(),
                modifier = Modifier.weight(1f),
            )
            KpiCard(
                title = stringResource(id = R.string.match_results_bettors),
                value = animBettors.toString(),
                modifier = Modifier.weight(1f),
            )
            // Single and multi counts share one card, for example "12 / 3".
            KpiCard(
                title = stringResource(id = R.string.match_results_single_multi),
                value = "$animSingle / $animMulti",
                modifier = Modifier.weight(1f),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            KpiCard(
                title = stringResource(id = R.string.match_results_total_staked),
                value = formatCompactBc(animStaked),
                modifier = Modifier.weight(1f),
                highlight = true,
            )
            KpiCard(
                title = stringResource(id = R.string.win_rate),
                value = animWinRate?.let { "${formatRoiPercent(it)}%" }
                    ?: stringResource(id = R.string.match_results_em_dash),
                modifier = Modifier.weight(1f),
            )
            KpiCard(
                title = stringResource(id = R.string.match_results_players_net),
                value = formatSignedCompactBc(animPlayersNet),
                modifier = Modifier.weight(1f),
                color = if (overview.playersNet >= 0) AwardGreen else AppColorPalette.Red.color,
                highlight = true,
            )
        }
    }
}
