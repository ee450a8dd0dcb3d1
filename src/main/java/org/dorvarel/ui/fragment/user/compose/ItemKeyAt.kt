package org.dorvarel.ui.fragment.user.compose

/** Maps a lazy list index to the key of the item at that index. */
class ItemKeyAt<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    /**
     * Index must be within items; keys must be unique within the list.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
