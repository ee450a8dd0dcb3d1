/*
 * Display data for one past match: both teams, date text, scores and id.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items

data class MatchHistoryMatchUiItem(
    val homeTeam: MatchHistoryTeamUiItem,
    val awayTeam: MatchHistoryTeamUiItem,
    val date: String,
    val homeScore: Int,
    val awayScore: Int,
    val matchId: Long,
)
