package org.dorvarel.ui.fragment.matches.details.compose.tabs.betgorups

class BetGroupItemContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * Returns null for every index, but items[index] still needs a valid index.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null // Single content type for all items
    }
}
