/*
 * Renders one recent or trending search row: takes the string at the given index and shows it with
 * RecentSearchItem, whose click passes that string to onSearchClick.
 */
package org.dorvarel.ui.fragment.search.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class RecentAndTrendingItemContent2(
    private val items: List<String>,
    private val onSearchClick: (String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        val search = items[index]
        RecentSearchItem(search, { onSearchClick(search) })
    }
}
