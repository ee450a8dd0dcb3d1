/*
 * Lays out the game modes section: a title, a row of three equal tiles for competitions, battles
 * and rankings, and a full-width private leagues tile beneath them. Each of the three top tiles
 * reports its bounds through its own callback and is highlighted when activeCellIndex matches its
 * column. Only the battles tile shows battlesBadgeCount.
 */
package org.dorvarel.ui.fragment.home.compose.sections

import android.graphics.Rect
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.dorvarel.R

/**
 * Competitions, battles and rankings tiles (columns 0..2; [activeCellIndex] is the one the tour
 * describes) and the private leagues tile under them.
 */
@Composable
fun HomeGameModesSection(
    onCompetitionsClick: () -> Unit,
    onBattlesClick: () -> Unit,
    onRankingsClick: () -> Unit,
    onPrivateLeaguesClick: () -> Unit,
    onCompetitionsBoundsReported: (Rect) -> Unit,
    onBattlesBoundsReported: (Rect) -> Unit,
    onRankingsBoundsReported: (Rect) -> Unit,
    activeCellIndex: Int?,
    battlesBadgeCount: Int,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        HomeSectionTitle(title = stringResource(id = R.string.home_game_modes), iconRes = R.drawable.ic_home_game_modes)
        // Columns 0, 1 and 2 map to competitions, battles and rankings. A null or any other index
        // highlights no tile.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            HomeTile(
                R.string.home_competitions, R.drawable.ic_home_competitions, onCompetitionsClick,
                onCompetitionsBoundsReported, highlighted = activeCellIndex == 0,
            )
            // HomeTile draws the badge only when the count is above zero.
            HomeTile(
                R.string.home_battles, R.drawable.ic_home_battles, onBattlesClick,
                onBattlesBoundsReported, highlighted = activeCellIndex == 1, badge = battlesBadgeCount,
            )
            HomeTile(
                R.string.home_rankings, R.drawable.ic_home_rankings, onRankingsClick,
                onRankingsBoundsReported, highlighted = activeCellIndex == 2,
            )
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            // This tile gets a null bounds callback, so it never reports to the tour. As the only
            // weighted item in its row, it fills the full width.
            HomeTile(R.string.home_private_leagues, R.drawable.ic_home_private_leagues, onPrivateLeaguesClick, null)
        }
    }
}
