/*
 * Filter choices for match events; no event kind maps to ALL.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items

enum class MatchEventFilter {
    ALL,
    GOALS,
    CARDS,
    SUBS
}
