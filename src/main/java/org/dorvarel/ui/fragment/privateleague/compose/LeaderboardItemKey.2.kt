package org.dorvarel.ui.fragment.privateleague.compose

// Maps a lazy-list index to the caller-supplied key of the item at that index.
private class LeaderboardIndexKey<T>(
    private val key: (item: T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * Keys must be unique across items, because the lazy list rejects duplicates.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
