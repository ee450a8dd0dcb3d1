/*
 * Places the betting overview in a lazy list item, drawing OverviewSection from the stored stats
 * and animation flag when the instance is invoked as the item content.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.dorvarel.model.remote.entity.matches.details.MatchBettingStatsModel

private class OverviewItem(
    private val stats: MatchBettingStatsModel,
    private val animationsEnabled: Boolean,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        OverviewSection(stats, animationsEnabled)
    }
}
