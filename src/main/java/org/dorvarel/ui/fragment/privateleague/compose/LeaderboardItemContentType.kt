package org.dorvarel.ui.fragment.privateleague.compose

// Maps a lazy-list index to the caller-supplied content type of the item at that index.
private class LeaderboardItemContentType<T>(
    private val contentType: (item: T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Items that return equal content types can reuse each other's compositions.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
