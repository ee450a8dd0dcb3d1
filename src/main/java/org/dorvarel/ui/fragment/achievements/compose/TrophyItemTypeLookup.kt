package org.dorvarel.ui.fragment.achievements.compose

/** Maps a list index to the content type of the item at that index. */
internal class TrophyItemTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * The lookup goes by list position, so index must match the same items list.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
