/*
 * Builds the leaderboard table body inside a column. It draws a header, then one row per entry in
 * list order, with dividers between rows.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import org.dorvarel.model.remote.entity.matches.details.MatchBettingLeaderboardEntryModel

internal class LeaderboardTableContent(
    private val leaderboard: List<MatchBettingLeaderboardEntryModel>,
    private val animationsEnabled: Boolean,
    private val onUserClick: (Long) -> Unit,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        LeaderboardHeader()
        // Ranks start at 1, so index 2 becomes rank 3. A divider comes before every row except the
        // first, so n rows get n-1 dividers. An empty list shows only the header.
        leaderboard.forEachIndexed { index, entry ->
            if (index > 0) ResultsRowDivider()
            LeaderboardRow(
                index = index + 1,
                entry = entry,
                animationsEnabled = animationsEnabled,
                onClick = if (entry.id > 0) ({ onUserClick(entry.id) }) else null,
            )
        }
    }
}
