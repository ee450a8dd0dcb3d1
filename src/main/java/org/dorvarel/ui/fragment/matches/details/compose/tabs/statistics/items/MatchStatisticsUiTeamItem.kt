/*
 * One team's statistic: a label, a percentage defaulting to 0f, and a display unit.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items

data class MatchStatisticsUiTeamItem(
    val label: String,
    val percentage: Float = 0f,
    val unit: MatchStatsItemValueUnit = MatchStatsItemValueUnit.None,
)
