/*
 * Sealed tab payloads for match details: statistics, events and history, each with its own list.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items

import org.dorvarel.R

/**
 * Each subtype passes its fixed title string resource, so callers never set nameRes.
 */
sealed class MatchStatsTabs(val nameRes: Int) {
    data class MatchStatisticsUiItem(
        val items: List<MatchStatisticsUiSingleItem>
    ) : MatchStatsTabs(R.string.match_stats)

    data class MatchEventsUiItem(
        val items: List<MatchEventUiItem>
    ) : MatchStatsTabs(R.string.match_events)

    data class MatchHistoryUiItem(
        val categories: List<MatchHistoryCategoryUiItem>
    ) : MatchStatsTabs(R.string.history)
}
