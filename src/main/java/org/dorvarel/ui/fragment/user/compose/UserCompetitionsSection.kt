/*
 * Lays out three statistics side by side in one full-width row: the biggest win, the biggest loss
 * and the best winning streak. Each one is shown with an icon, a label and its number as text.
 * Each item has weight 1f, so the three share equally whatever width is left after the two fixed
 * 8.dp spacers are laid out.
 */
package org.dorvarel.ui.fragment.user.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.dorvarel.R

/**
 * Numbers are shown through plain toString, so a negative value keeps its minus sign and no digit
 * grouping is added.
 */
@Composable
fun UserCompetitionsSection(
    biggestWin: Long,
    biggestLost: Long,
    bestWinningStreak: Int,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            UserDetStatsWinItem(
                icon = R.drawable.ic_cup,
                label = stringResource(R.string.biggest_win),
                value = biggestWin.toString(),
                modifier = Modifier.weight(1f),
            )
            // The spacer has a fixed width, so on a narrow screen the weighted items shrink and
            // the gap stays the same.
            Spacer(modifier = Modifier.width(8.dp))
            UserDetStatsWinItem(
                icon = R.drawable.cracked_cup_gold,
                label = stringResource(R.string.biggest_lost),
                value = biggestLost.toString(),
                modifier = Modifier.weight(1f),
            )
            Spacer(modifier = Modifier.width(8.dp))
            UserDetStatsWinItem(
                icon = R.drawable.medal_ic_gold,
                label = stringResource(R.string.best_winning_streak),
                value = bestWinningStreak.toString(),
                modifier = Modifier.weight(1f),
            )
        }
    }
}
