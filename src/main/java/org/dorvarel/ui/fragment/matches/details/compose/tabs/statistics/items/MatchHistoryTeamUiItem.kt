/*
 * Identifies and names one team in a past match, with an optional photo URL.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items

data class MatchHistoryTeamUiItem(
    val id: Long,
    val photoUrl: String = "",
    val name: String,
)
