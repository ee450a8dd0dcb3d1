package org.dorvarel.ui.fragment.search.compose

import org.dorvarel.model.remote.entity.search.V7TeamSearchResult

// Maps a lazy list index to the key of the item at that index.
class SearchResultsKeyFifth(
    private val key: (V7TeamSearchResult) -> Any?,
    private val items: List<V7TeamSearchResult>,
) : Function1<Int, Any?> {
    /**
     * Index must be below items.size; get throws IndexOutOfBoundsException otherwise.
     */
    override fun invoke(index: Int): Any? {
        return key(items.get(index))
    }
}
