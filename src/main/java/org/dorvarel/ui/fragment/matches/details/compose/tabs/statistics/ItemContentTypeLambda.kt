package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics

import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items.MatchEventTimelineItem

// All items share the default (null) content type.
internal class ItemContentTypeLambda(
    private val items: List<MatchEventTimelineItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Still indexes the list, so an out-of-range index throws here just as in the key lambda.
        items[index]
        return null
    }
}
