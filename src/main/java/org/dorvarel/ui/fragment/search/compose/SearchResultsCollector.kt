/*
 * Watches the first visible item index of a results list and asks for the next page when the user
 * nears the end. Each emitted index is checked against the item count for the current search type.
 * onLoadMore runs only when the index is at least that count minus three, more results exist and
 * no load is in progress. All lists and flags are captured at construction, so every emission is
 * judged against those values. With no results the threshold is -3, so any non-null index starts a
 * load while hasMore is true.
 */
package org.dorvarel.ui.fragment.search.compose

import kotlinx.coroutines.flow.FlowCollector
import org.dorvarel.model.remote.entity.search.V7LeagueSearchResult
import org.dorvarel.model.remote.entity.search.V7MatchSearchResult
import org.dorvarel.model.remote.entity.search.V7TeamSearchResult
import org.dorvarel.model.remote.entity.search.V7UserSearchResult
import org.dorvarel.ui.fragment.search.controller.SearchAllResults
import org.dorvarel.ui.fragment.search.controller.SearchType

/**
 * Коллектор для определения момента пагинации
 * Запускает загрузку следующей страницы когда пользователь приближается к концу списка
 */
internal class SearchResultsCollector(
    private val searchType: SearchType,
    private val allResults: SearchAllResults,
    private val leaguesResults: List<V7LeagueSearchResult>,
    private val teamsResults: List<V7TeamSearchResult>,
    private val matchesResults: List<V7MatchSearchResult>,
    private val usersResults: List<V7UserSearchResult>,
    private val hasMore: Boolean,
    private val isLoadingMore: Boolean,
    private val onLoadMore: () -> Unit
) : FlowCollector<Int?> {

    override suspend fun emit(firstVisibleItemIndex: Int?) {
        val totalItems = when (searchType) {
            SearchType.ALL -> {
                // Each non-empty category adds one row on top of its results: 5 leagues and 2
                // matches give 5+2+1+1 = 9.
                allResults.leagues.size + allResults.teams.size +
                allResults.matches.size + allResults.users.size +
                (if (allResults.leagues.isNotEmpty()) 1 else 0) +
                (if (allResults.teams.isNotEmpty()) 1 else 0) +
                (if (allResults.matches.isNotEmpty()) 1 else 0) +
                (if (allResults.users.isNotEmpty()) 1 else 0)
            }
            SearchType.LEAGUES -> leaguesResults.size
            SearchType.TEAMS -> teamsResults.size
            SearchType.MATCHES -> matchesResults.size
            SearchType.USERS -> usersResults.size
        }

        // With 9 items, indexes from 6 upward start a load. A null index never does.
        if (firstVisibleItemIndex != null &&
            firstVisibleItemIndex >= totalItems - 3 &&
            hasMore &&
            !isLoadingMore) {
            onLoadMore()
        }
    }
}
