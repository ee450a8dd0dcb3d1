/*
 * Display model for one match-history category: an optional history type, a title with an optional
 * additional title, and the category's matches.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items

import org.dorvarel.model.remote.entity.matches.history.MatchHistoryType

data class MatchHistoryCategoryUiItem(
    val type: MatchHistoryType?,
    val categoryTitle: String,
    val categoryTitleAdditional: String? = null,
    val matches: List<MatchHistoryMatchUiItem>
)
