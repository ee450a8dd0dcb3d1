package org.dorvarel.ui.fragment.search.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class RecentAndTrendingItemContent2(
    private val items: List<String>,
    private val onSearchClick: (String) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, index: Int, composable: Composer, p3: Int) {
        val search = items[index]
        // The click lambda captures this row's text, so each row reports its own search string.
        RecentSearchItem(search, { onSearchClick(search) }, composable, 0)
    }
}
