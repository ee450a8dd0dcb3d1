/*
 * Holds the search screen's state in StateFlows that the UI collects, and drives paged loading.
 * search resets everything, then starts one page request for each kind. Each callback appends its
 * page, records whether a full page came back, rebuilds the ALL snapshot, and decrements a pending
 * counter. When the last pending request finishes, the loading flags clear. loadMore reuses the
 * same path, with the offset set to the number of rows already held. Responses are kept only when
 * both the active term and the generation counter still match.
 */
package org.dorvarel.ui.fragment.search.controller

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.search.GetSearchSuggestionsInteractor
import org.dorvarel.model.remote.api.rest.search.LeaguesSearchInteractor
import org.dorvarel.model.remote.api.rest.search.MatchesSearchInteractor
import org.dorvarel.model.remote.api.rest.search.TeamsSearchInteractor
import org.dorvarel.model.remote.api.rest.search.V7SearchUsersInteractor
import org.dorvarel.model.remote.entity.search.V7LeagueSearchResult
import org.dorvarel.model.remote.entity.search.V7MatchSearchResult
import org.dorvarel.model.remote.entity.search.V7TeamSearchResult
import org.dorvarel.model.remote.entity.search.V7UserSearchResult
import org.dorvarel.services.search.RecentSearchesService
import javax.inject.Inject

/**
 * State of the search screen: the query, recent and trending terms, and the results of every kind,
 * loaded page by page. Leagues, teams and matches come from the term-search interactors (id 0
 * searches everything), users from the v7 user search.
 */
class SearchController @Inject constructor(
    private val leaguesSearchInteractor: LeaguesSearchInteractor,
    private val teamsSearchInteractor: TeamsSearchInteractor,
    private val matchesSearchInteractor: MatchesSearchInteractor,
    private val searchUsersInteractor: V7SearchUsersInteractor,
    private val getSearchSuggestionsInteractor: GetSearchSuggestionsInteractor,
    private val recentSearchesService: RecentSearchesService
) {
    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query.asStateFlow()

    private val _searchType = MutableStateFlow(SearchType.ALL)
    val searchType: StateFlow<SearchType> = _searchType.asStateFlow()

    private val _recentSearches = MutableStateFlow<List<String>>(emptyList())
    val recentSearches: StateFlow<List<String>> = _recentSearches.asStateFlow()

    private val _trendingSearches = MutableStateFlow<List<String>>(emptyList())
    val trendingSearches: StateFlow<List<String>> = _trendingSearches.asStateFlow()

    private val _allResults = MutableStateFlow(SearchAllResults())
    val allResults: StateFlow<SearchAllResults> = _allResults.asStateFlow()

    private val _leaguesResults = MutableStateFlow<List<V7LeagueSearchResult>>(emptyList())
    val leaguesResults: StateFlow<List<V7LeagueSearchResult>> = _leaguesResults.asStateFlow()

    private val _teamsResults = MutableStateFlow<List<V7TeamSearchResult>>(emptyList())
    val teamsResults: StateFlow<List<V7TeamSearchResult>> = _teamsResults.asStateFlow()

    private val _matchesResults = MutableStateFlow<List<V7MatchSearchResult>>(emptyList())
    val matchesResults: StateFlow<List<V7MatchSearchResult>> = _matchesResults.asStateFlow()

    private val _usersResults = MutableStateFlow<List<V7UserSearchResult>>(emptyList())
    val usersResults: StateFlow<List<V7UserSearchResult>> = _usersResults.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore: StateFlow<Boolean> = _isLoadingMore.asStateFlow()

    private val _hasMore = MutableStateFlow(false)
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    private val _hasError = MutableStateFlow(false)
    val hasError: StateFlow<Boolean> = _hasError.asStateFlow()

    /** The term the shown results belong to; responses for any other term are dropped. */
    private var activeTerm = ""
    /**
     * An absent key counts as having no more pages. The map is emptied on every reset.
     */
    private val hasMoreByType = mutableMapOf<SearchType, Boolean>()
    /**
     * Counts requests started and not yet finished. isLoading and isLoadingMore drop only when it
     * reaches zero.
     */
    private var pendingLoads = 0
    /**
     * Bumped by every clearResults, and each request captures it. This drops a stale response even
     * when the same term is searched twice, where the term check alone would still pass.
     */
    private var searchGeneration = 0

    /** Reads the recent terms from the device and loads the trending ones. */
    fun loadInitial() {
        // The recent terms come straight from the service, with no network call.
        _recentSearches.value = recentSearchesService.recentSearches
        getSearchSuggestionsInteractor.load({ response ->
            if (response.stat == FetchStat.SUCCESS) {
                // A successful response with no model or no response body yields an empty list,
                // which clears trending. Suggestions without a term are dropped, and a failed
                // fetch keeps the previous trending list.
                val suggestions = response.model?.response?.suggestions.orEmpty()
                _trendingSearches.value = suggestions.mapNotNull { it.searchTerm }
            }
        }, "")
    }

    /** Typing alone never searches. A blank query drops the results. */
    fun onQueryChange(value: String) {
        _query.value = value
        // isBlank also treats whitespace-only text as empty. Typing "  " clears the results, but
        // the query keeps the spaces.
        if (value.isBlank()) {
            clearResults()
        }
    }

    /** Searches every kind for the trimmed term and stores the term among the recent ones. */
    fun search(rawQuery: String) {
        val term = rawQuery.trim()
        // The field is replaced with the trimmed term, so "  ars " shows as "ars".
        _query.value = term
        // Results are cleared before the empty check, so searching a blank term still wipes the
        // old results.
        clearResults()
        if (term.isEmpty()) {
            return
        }
        // The term is stored before any load starts, so it enters the recents even if every
        // request fails. The list is then read back from the service instead of being edited here.
        recentSearchesService.addToRecents(term)
        _recentSearches.value = recentSearchesService.recentSearches
        // Set after clearResults, because clearResults blanks it.
        activeTerm = term
        _isLoading.value = true
        // Four requests start here, so isLoading stays true until all four report back.
        SEARCHABLE_TYPES.forEach { loadPage(it, term) }
    }

    fun selectSearchType(type: SearchType) {
        _searchType.value = type
        // hasMore depends on the filter. Under ALL it is true if any kind has more; for a single
        // kind it looks only at that kind.
        updateHasMore()
    }

    /** Loads the next page of the selected kind, or of every kind that has more under ALL. */
    fun loadMore() {
        val term = activeTerm
        // Does nothing without an active term, while the first load or an earlier load-more is
        // still running, or when the current filter has nothing more.
        if (term.isEmpty() || _isLoading.value || _isLoadingMore.value || !_hasMore.value) {
            return
        }
        val types = if (_searchType.value == SearchType.ALL) SEARCHABLE_TYPES else listOf(_searchType.value)
        // For example, under ALL with leagues at a full page of 20 and teams at 7, only leagues
        // are requested.
        val toLoad = types.filter { hasMoreByType[it] == true }
        if (toLoad.isEmpty()) {
            return
        }
        _isLoadingMore.value = true
        toLoad.forEach { loadPage(it, term) }
    }

    fun clearSearch() {
        _query.value = ""
        clearResults()
    }

    private fun clearResults() {
        activeTerm = ""
        // Invalidates every request still in flight, because each one compares its captured
        // generation with this counter.
        searchGeneration++
        pendingLoads = 0
        hasMoreByType.clear()
        _leaguesResults.value = emptyList()
        _teamsResults.value = emptyList()
        _matchesResults.value = emptyList()
        _usersResults.value = emptyList()
        _allResults.value = SearchAllResults()
        _isLoading.value = false
        _isLoadingMore.value = false
        _hasMore.value = false
        _hasError.value = false
    }

    private fun loadPage(type: SearchType, term: String) {
        // Counted before the request is made. The ALL branch below undoes the count, since ALL
        // sends no request.
        pendingLoads++
        val generation = searchGeneration
        val params = Bundle().apply {
            putString("term", term)
            // The offset is the number of rows currently held for that kind: 0 on the first page
            // and 20 after one full page.
            putInt("offset", currentCount(type))
            putInt("limit", PAGE_SIZE)
        }
        when (type) {
            // The term is read back from the args echoed in the response and compared with
            // activeTerm, together with the captured generation.
            SearchType.LEAGUES -> leaguesSearchInteractor.load({ response ->
                if (response.args?.getString("term") != activeTerm || generation != searchGeneration) return@load
                val leagues = response.model?.response?.leagues
                if (response.stat == FetchStat.SUCCESS && leagues != null) {
                    // Appends to the pages already loaded. Entries without an id are dropped.
                    _leaguesResults.value = _leaguesResults.value + leagues.mapNotNull { league ->
                        league.id?.let { V7LeagueSearchResult(it.toLong(), league.name) }
                    }
                    // The raw count returned, not the count kept after mapping, decides whether
                    // more pages may exist.
                    onPageLoaded(type, leagues.size)
                } else {
                    onPageFailed(type)
                }
            }, ALL_USERS_ID, params)
            SearchType.TEAMS -> teamsSearchInteractor.load({ response ->
                if (response.args?.getString("term") != activeTerm || generation != searchGeneration) return@load
                val teams = response.model?.response?.teams
                if (response.stat == FetchStat.SUCCESS && teams != null) {
                    _teamsResults.value = _teamsResults.value + teams.mapNotNull { team ->
                        team.id?.let { V7TeamSearchResult(it.toLong(), team.name) }
                    }
                    onPageLoaded(type, teams.size)
                } else {
                    onPageFailed(type)
                }
            }, ALL_USERS_ID, params)
            SearchType.MATCHES -> matchesSearchInteractor.load({ response ->
                if (response.args?.getString("term") != activeTerm || generation != searchGeneration) return@load
                val matches = response.model?.response?.matches
                if (response.stat == FetchStat.SUCCESS && matches != null) {
                    _matchesResults.value = _matchesResults.value + matches.mapNotNull { match ->
                        match.id?.let {
                            // The text joins the two team names. A missing team comes out as
                            // "null" through the string template, for example "Arsenal - null".
                            V7MatchSearchResult(it.toLong(), "${match.homeTeam?.name} - ${match.awayTeam?.name}")
                        }
                    }
                    onPageLoaded(type, matches.size)
                } else {
                    onPageFailed(type)
                }
            }, ALL_USERS_ID, params)
            SearchType.USERS -> searchUsersInteractor.load({ response ->
                if (response.id != activeTerm || generation != searchGeneration) return@load
                val users = response.model?.items
                if (response.stat == FetchStat.SUCCESS && users != null) {
                    // Users are appended as received, with no mapping or id filter.
                    _usersResults.value = _usersResults.value + users
                    onPageLoaded(type, users.size)
                } else {
                    onPageFailed(type)
                }
            }, term, params)
            // ALL is only a filter and has no endpoint, so the counter is undone.
            SearchType.ALL -> pendingLoads--
        }
    }

    private fun currentCount(type: SearchType): Int = when (type) {
        SearchType.LEAGUES -> _leaguesResults.value.size
        SearchType.TEAMS -> _teamsResults.value.size
        SearchType.MATCHES -> _matchesResults.value.size
        SearchType.USERS -> _usersResults.value.size
        SearchType.ALL -> 0
    }

    /** A full page means the server may hold more. */
    private fun onPageLoaded(type: SearchType, loaded: Int) {
        // For example, 20 rows returned sets true and 13 sets false. An exact final page of 20
        // needs one more, empty, load to end the paging.
        hasMoreByType[type] = loaded >= PAGE_SIZE
        onLoadFinished()
    }

    private fun onPageFailed(type: SearchType) {
        // A failure stops paging for that kind only and raises hasError. The other kinds keep
        // their rows.
        hasMoreByType[type] = false
        _hasError.value = true
        onLoadFinished()
    }

    private fun onLoadFinished() {
        // The snapshot is rebuilt after every page, so the ALL view fills in kind by kind as
        // responses arrive.
        _allResults.value = SearchAllResults(
            leagues = _leaguesResults.value,
            teams = _teamsResults.value,
            matches = _matchesResults.value,
            users = _usersResults.value
        )
        updateHasMore()
        // Decremented after the state is updated, so the flags clear only when the last
        // outstanding request is done.
        pendingLoads--
        if (pendingLoads <= 0) {
            pendingLoads = 0
            _isLoading.value = false
            _isLoadingMore.value = false
        }
    }

    private fun updateHasMore() {
        _hasMore.value = when (val type = _searchType.value) {
            // With an empty map, as right after a reset, this gives false.
            SearchType.ALL -> hasMoreByType.values.any { it }
            else -> hasMoreByType[type] == true
        }
    }

    private companion object {
        /**
         * Used both as the request limit and as the full-page test in onPageLoaded.
         */
        const val PAGE_SIZE = 20
        /** Id 0 makes the term-search interactors search everyone's items. */
        const val ALL_USERS_ID = 0
        /**
         * The kinds that get requests, in the order they are sent. ALL is excluded because it is
         * only a filter.
         */
        val SEARCHABLE_TYPES = listOf(SearchType.LEAGUES, SearchType.TEAMS, SearchType.MATCHES, SearchType.USERS)
    }
}
