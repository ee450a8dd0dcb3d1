/*
 * Shows the whale banner as a lazy list item, using the whale summary from the stats.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.dorvarel.model.remote.entity.matches.details.MatchBettingStatsModel

private class WhaleBannerItem(
    private val stats: MatchBettingStatsModel,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // If whale data is missing, the banner is still shown, with zero whales and zero staked.
        WhaleBanner(
            whaleCount = stats.whales?.count ?: 0,
            whaleStake = stats.whales?.totalStaked ?: 0L,
        )
    }
}
