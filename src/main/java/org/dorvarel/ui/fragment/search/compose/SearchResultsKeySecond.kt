package org.dorvarel.ui.fragment.search.compose

import org.dorvarel.model.remote.entity.search.V7MatchSearchResult

// Maps a lazy list index to the key of the item at that index.
class SearchResultsKeySecond(
    private val key: (V7MatchSearchResult) -> Any?,
    private val items: List<V7MatchSearchResult>,
) : Function1<Int, Any?> {
    /**
     * Index must lie in 0 until items.size; otherwise get throws an exception.
     */
    override fun invoke(index: Int): Any? {
        return key(items.get(index))
    }
}
