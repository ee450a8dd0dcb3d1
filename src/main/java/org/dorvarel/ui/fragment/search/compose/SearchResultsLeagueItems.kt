/*
 * Renders the league result at a lazy list index, with a click handler bound to that result.
 */
package org.dorvarel.ui.fragment.search.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.dorvarel.model.remote.entity.search.V7LeagueSearchResult

class SearchResultsLeagueItems(
    private val items: List<V7LeagueSearchResult>,
    private val onLeagueClick: (V7LeagueSearchResult) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items.get(index)
        // remember keeps one lambda for each callback and item pair, and rebuilds it only when
        // either changes.
        SearchLeagueItem(item, remember(onLeagueClick, item) { { onLeagueClick(item) } })
    }
}
