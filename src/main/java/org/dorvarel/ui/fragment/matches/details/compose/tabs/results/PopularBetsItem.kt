/*
 * Places the popular bets table in a lazy list item. A PopularBetsTableContent, built from the bet
 * list, odd type and animation flag, is passed to ResultsTableCard as its body.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.matches.details.MatchBettingPopularBetModel

private class PopularBetsItem(
    private val popular: List<MatchBettingPopularBetModel>,
    private val oddType: OddType,
    private val animationsEnabled: Boolean,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        ResultsTableCard(
            content = PopularBetsTableContent(popular, oddType, animationsEnabled),
        )
    }
}
