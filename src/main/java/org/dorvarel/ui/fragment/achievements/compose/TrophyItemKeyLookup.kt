package org.dorvarel.ui.fragment.achievements.compose

/** Maps a list index to the key of the item at that index. */
internal class TrophyItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * Index must be within items' bounds, or items[index] throws before key runs.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
