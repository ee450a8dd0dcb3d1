package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics

import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items.MatchEventTimelineItem

// Builds the list key from the item's index and value using the supplied key function.
internal class ItemKeyLambda(
    private val key: (Int, MatchEventTimelineItem) -> Any,
    private val items: List<MatchEventTimelineItem>
) : (Int) -> Any {
    /**
     * Throws if index is outside items, so the caller must size the list from this same list.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
