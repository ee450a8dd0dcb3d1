package org.dorvarel.ui.fragment.search.controller

import org.dorvarel.model.remote.entity.search.V7LeagueSearchResult
import org.dorvarel.model.remote.entity.search.V7MatchSearchResult
import org.dorvarel.model.remote.entity.search.V7TeamSearchResult
import org.dorvarel.model.remote.entity.search.V7UserSearchResult

/**
 * Every kind of result found for one term, as shown by the ALL filter.
 */
data class SearchAllResults(
    val leagues: List<V7LeagueSearchResult> = emptyList(),
    val teams: List<V7TeamSearchResult> = emptyList(),
    val matches: List<V7MatchSearchResult> = emptyList(),
    val users: List<V7UserSearchResult> = emptyList()
)
