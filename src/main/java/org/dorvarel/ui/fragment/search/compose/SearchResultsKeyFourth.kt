package org.dorvarel.ui.fragment.search.compose

import org.dorvarel.model.remote.entity.search.V7LeagueSearchResult

// Maps a lazy list index to the key of the item at that index.
class SearchResultsKeyFourth(
    private val key: (V7LeagueSearchResult) -> Any?,
    private val items: List<V7LeagueSearchResult>,
) : Function1<Int, Any?> {
    /**
     * Valid indexes run from 0 to items.size - 1; any other throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return key(items.get(index))
    }
}
