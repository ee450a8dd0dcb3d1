package org.dorvarel.ui.fragment.search.compose

// Maps a lazy list index to the key of the item at that index.
class SearchResultsKeyFirst(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * Index must be below items.size, or get throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return key(items.get(index))
    }
}
