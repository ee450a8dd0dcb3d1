package org.dorvarel.ui.fragment.search.compose

import org.dorvarel.model.remote.entity.search.V7UserSearchResult

// Maps a lazy list index to the key of the item at that index.
class SearchResultsKeyThird(
    private val key: (V7UserSearchResult) -> Any?,
    private val items: List<V7UserSearchResult>,
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException unless index is zero or more and below items.size.
     */
    override fun invoke(index: Int): Any? {
        return key(items.get(index))
    }
}
