/*
 * Places the whole leaderboard table in a lazy list item by wrapping a LeaderboardTableContent
 * inside a ResultsTableCard.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.dorvarel.model.remote.entity.matches.details.MatchBettingLeaderboardEntryModel

private class LeaderboardItem(
    private val leaderboard: List<MatchBettingLeaderboardEntryModel>,
    private val animationsEnabled: Boolean,
    private val onUserClick: (Long) -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The table body is built from the stored entries, animation flag and click callback, and
        // is handed to the card as its column content.
        ResultsTableCard(
            content = LeaderboardTableContent(
                leaderboard = leaderboard,
                animationsEnabled = animationsEnabled,
                onUserClick = onUserClick,
            ),
        )
    }
}
