/*
 * Places the awards section in a lazy list item. The instance itself is the item's composable
 * lambda, and invoking it passes every stored value on to AwardsSection.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.matches.details.MatchBettingStatsModel

private class AwardsItem(
    private val stats: MatchBettingStatsModel,
    private val hasKing: Boolean,
    private val animationsEnabled: Boolean,
    private val oddType: OddType,
    private val onUserClick: (Long) -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The stats, king flag, animation flag, odd type and click callback are forwarded in this
        // fixed order.
        AwardsSection(stats, hasKing, animationsEnabled, oddType, onUserClick)
    }
}
