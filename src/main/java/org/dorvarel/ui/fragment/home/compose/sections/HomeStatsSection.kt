/*
 * Draws the stats block from the three shapes of HomeStatsUiState: nothing for Hidden, a blank
 * 72dp card bar for Loading, and for Visible the user's name above a row of three equal tiles.
 * Each tile gets its own click callback and its own bounds callback. StatTile wires both onto the
 * whole tile and applies the shared rounded card look. The tiles are, in order, the win rate, the
 * global rank and the highscore.
 */
package org.dorvarel.ui.fragment.home.compose.sections

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.fragment.home.compose.HomeColors
import org.dorvarel.ui.fragment.home.compose.HomeStatsUiState
import org.dorvarel.ui.fragment.home.compose.reportHomeTourBounds

/** The user's win rate, global rank and best streak; a placeholder row while loading. */
@Composable
fun HomeStatsSection(
    stats: HomeStatsUiState,
    onWinRateClick: () -> Unit,
    onGlobalRankClick: () -> Unit,
    onBestStreakClick: () -> Unit,
    onWinRateBoundsReported: (Rect) -> Unit,
    onGlobalRankBoundsReported: (Rect) -> Unit,
    onBestStreakBoundsReported: (Rect) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (stats) {
        // Hidden emits no layout at all, so the section takes no space and the passed modifier
        // goes unused.
        HomeStatsUiState.Hidden -> Unit
        // The loading row has no children; it only reserves a card-coloured rounded block with the
        // same 14dp corners as the tiles.
        HomeStatsUiState.Loading -> Row(
            modifier = modifier
                .fillMaxWidth()
                .height(72.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(HomeColors.card),
        ) {}
        is HomeStatsUiState.Visible -> Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = stats.name,
                style = HomeColors.text(18.sp, HomeColors.white, FontWeight.Bold),
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The win rate is formatted through the home_stats_percent format string, so the
                // percent sign and layout come from resources.
                StatTile(
                    label = stringResource(id = R.string.home_stats_win_rate),
                    value = stringResource(id = R.string.home_stats_percent, stats.winRate),
                    onClick = onWinRateClick,
                    onBounds = onWinRateBoundsReported,
                )
                // A null rank shows "-"; a rank of 42 shows "#42".
                StatTile(
                    label = stringResource(id = R.string.home_stats_global_rank),
                    value = stats.globalRank?.let { "#$it" } ?: "-",
                    onClick = onGlobalRankClick,
                    onBounds = onGlobalRankBoundsReported,
                )
                // The best-streak click and bounds callbacks belong to this tile, which shows
                // stats.highscore.
                StatTile(
                    label = stringResource(id = R.string.home_stats_highscore),
                    value = stats.highscore.toString(),
                    onClick = onBestStreakClick,
                    onBounds = onBestStreakBoundsReported,
                )
            }
        }
    }
}

/**
 * A RowScope extension so each tile can use weight(1f); three tiles with weight 1 split the row
 * width equally after the two 8dp gaps.
 */
@Composable
private fun RowScope.StatTile(label: String, value: String, onClick: () -> Unit, onBounds: (Rect) -> Unit) {
    // clip comes before background and clickable, so the fill and the touch ripple both follow the
    // 14dp rounded shape. The padding comes last, so it only insets the texts.
    Column(
        modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(14.dp))
            .background(HomeColors.card)
            .clickable(onClick = onClick)
            .reportHomeTourBounds(onBounds)
            .padding(horizontal = 10.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // One line each for value and label keeps all tiles the same height when a value or
        // translated label runs long.
        Text(text = value, style = HomeColors.text(18.sp, HomeColors.gold, FontWeight.Bold), maxLines = 1)
        Text(text = label, style = HomeColors.text(12.sp, HomeColors.muted), maxLines = 1)
    }
}
