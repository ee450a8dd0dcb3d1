/*
 * Shows the top leaderboard entry as a hero card item, with a detail line that joins animated
 * profit, the won/bets count and ROI.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.dorvarel.R
import org.dorvarel.model.remote.entity.matches.details.MatchBettingLeaderboardEntryModel

private class KingItemContent(
    private val king: MatchBettingLeaderboardEntryModel,
    private val animationsEnabled: Boolean,
    private val onUserClick: (Long) -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The detail line formats this animated value, not king.profit directly, so the shown
        // profit follows the animation when it is enabled.
        val profit = rememberAnimatedLong(king.profit, animationsEnabled)
        KingHeroCard(
            name = king.name ?: "",
            detail = stringResource(
                R.string.match_results_king_detail,
                formatSignedCompactBc(profit),
                "${king.won}/${king.bets}",
                king.roiPct.formatSafePct() ?: stringResource(R.string.match_results_em_dash)
            ),
            onClick = if (king.id > 0) ({ onUserClick(king.id) }) else null,
        )
    }
}
