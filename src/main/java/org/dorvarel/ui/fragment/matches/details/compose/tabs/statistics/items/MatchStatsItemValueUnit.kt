/*
 * Closed set of units for a statistic value, each holding the suffix shown after it.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items

sealed class MatchStatsItemValueUnit(val sufix: String) {
    data object Int : MatchStatsItemValueUnit("")
    data object Float : MatchStatsItemValueUnit("")
    /**
     * This is the only unit with a non-empty sufix.
     */
    data object Percentage: MatchStatsItemValueUnit("%")
    data object None: MatchStatsItemValueUnit("")

}
