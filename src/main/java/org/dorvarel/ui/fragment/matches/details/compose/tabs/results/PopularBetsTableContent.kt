/*
 * Builds the popular bets table body inside a column: a header, then one row per bet.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.matches.details.MatchBettingPopularBetModel

internal class PopularBetsTableContent(
    private val popular: List<MatchBettingPopularBetModel>,
    private val oddType: OddType,
    private val animationsEnabled: Boolean,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        PopularBetsHeader()
        // A divider comes before every row except the first. An empty list leaves only the header.
        popular.forEachIndexed { index, bet ->
            if (index > 0) ResultsRowDivider()
            // Every row gets the same odd type and animation flag.
            PopularBetRow(bet, oddType, animationsEnabled)
        }
    }
}
