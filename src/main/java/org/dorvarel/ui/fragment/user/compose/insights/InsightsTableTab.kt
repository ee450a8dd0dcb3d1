package org.dorvarel.ui.fragment.user.compose.insights

/** Tab of the insights tables. */
internal enum class InsightsTableTab { Odds, Market, League, Team }
