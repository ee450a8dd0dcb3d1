/*
 * Rows of a match event timeline: half-time and full-time score markers, a wrapped event, and a
 * live marker holding its minute text.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items

sealed class MatchEventTimelineItem {
    data class HalfTime(val homeScore: Int, val awayScore: Int) : MatchEventTimelineItem()

    data class Event(val item: MatchEventUiItem) : MatchEventTimelineItem()

    data class Live(val minuteLabel: String) : MatchEventTimelineItem()

    data class FullTime(val homeScore: Int, val awayScore: Int) : MatchEventTimelineItem()
}
