package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items

/**
 * One statistic of the match (its name) with the home team's and the away team's value.
 */
data class MatchStatisticsUiSingleItem(
    val name: String,
    val home: MatchStatisticsUiTeamItem,
    val away: MatchStatisticsUiTeamItem,
)
