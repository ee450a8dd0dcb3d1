/*
 * Renders one timeline row for a given list index, taking the event from one list and the
 * connector rule from another.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items.MatchEventTimelineItem

internal class TimelineItemLambda(
    private val items: List<MatchEventTimelineItem>,
    private val timeline: List<MatchEventTimelineItem>
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]
        // With five timeline entries, lastIndex is 4, so rows 0 to 3 show a connector and row 4
        // does not.
        EventTimelineRow(item, showConnector = index < timeline.lastIndex)
    }
}
