/*
 * Publishes its results as state flows for the dialog: the loading flag, both filtered lists, the
 * selected tab and the query text. initialize resets the raw lists and starts two independent
 * paging chains, one per interactor. Each chain appends pages to its own list and reruns the
 * filter after every page. The two chains share a generation counter, which decides which
 * callbacks still count, and a counter of unfinished chains, which decides when loading ends.
 * Searching only narrows what is published, and the raw lists keep everything fetched.
 */
package org.dorvarel.ui.fragment.user

import android.content.Context
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.followers.UserFollowersInfoInteractor
import org.dorvarel.model.remote.api.rest.followers.UserFollowingInfoInteractor
import org.dorvarel.model.remote.entity.followers.UserFollower
import org.dorvarel.model.remote.entity.followers.UserFollowerResponseModel
import org.dorvarel.services.user.UserService

/**
 * Followers and following of one user for the followers dialog: loads both lists page by page
 * and filters them by name once a search is performed.
 */
class FollowersDialogController @Inject constructor(
    private val userFollowersInfoInteractor: UserFollowersInfoInteractor,
    private val userFollowingInfoInteractor: UserFollowingInfoInteractor,
    private val userService: UserService,
) {

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _filteredFollowers = MutableStateFlow<List<UserFollower>>(emptyList())
    val filteredFollowers: StateFlow<List<UserFollower>> = _filteredFollowers.asStateFlow()

    private val _filteredFollowing = MutableStateFlow<List<UserFollower>>(emptyList())
    val filteredFollowing: StateFlow<List<UserFollower>> = _filteredFollowing.asStateFlow()

    private val _selectedTabIndex = MutableStateFlow(0)
    val selectedTabIndex: StateFlow<Int> = _selectedTabIndex.asStateFlow()

    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query.asStateFlow()

    /**
     * Every page fetched since the last initialize, unfiltered; the published lists are copies or
     * filtered subsets of these.
     */
    private val followers = mutableListOf<UserFollower>()
    private val following = mutableListOf<UserFollower>()
    /**
     * The trimmed text last submitted by performSearch, which differs from query because query
     * follows the typed text.
     */
    private var searchedQuery = ""
    private var userId = 0
    // Raised on every initialize, so pages of an earlier load are dropped.
    private var generation = 0
    /**
     * Counts the chains still paging; initialize sets it to 2 and each chain decrements it once
     * when it stops.
     */
    private var pendingLists = 0

    fun initialize(userId: Int, context: Context, lastSelectedTabIndex: Int) {
        this.userId = userId
        generation++
        _selectedTabIndex.value = lastSelectedTabIndex
        followers.clear()
        following.clear()
        // Publishes the emptied lists before any page arrives, so the previous user's entries are
        // not kept.
        applyFilter()
        pendingLists = 2
        _isLoading.value = true
        loadPage(userFollowersInfoInteractor, followers, null, generation)
        loadPage(userFollowingInfoInteractor, following, null, generation)
    }

    /**
     * The service's id is narrowed to Int with toInt.
     */
    fun getCurrentUserId(): Int = userService.getDorvarelUserIdOrZero().toInt()

    fun setSelectedTab(index: Int) {
        _selectedTabIndex.value = index
    }

    /** Typing only updates the query; clearing it shows the full lists again. */
    fun onQueryChanged(value: String) {
        _query.value = value
        // Whitespace also counts as blank, so typing only spaces clears the search, while
        // non-blank text waits for performSearch.
        if (value.isBlank()) {
            searchedQuery = ""
            applyFilter()
        }
    }

    fun performSearch(value: String) {
        _query.value = value
        // Trimmed before matching, so " ann " filters on "ann" without regard to case, while the
        // query flow keeps the untrimmed text.
        searchedQuery = value.trim()
        applyFilter()
    }

    fun resetSearchState() {
        _query.value = ""
        searchedQuery = ""
        applyFilter()
    }

    private fun loadPage(
        interactor: BaseCachedSharedInteractor<UserFollowerResponseModel, String, *>,
        target: MutableList<UserFollower>,
        continuationToken: String?,
        loadGeneration: Int,
    ) {
        // The user id is read each time a page is requested; pages from an older generation are
        // dropped in the callback anyway.
        val params = Bundle().apply { putInt("userId", userId) }
        interactor.load({ message ->
            if (loadGeneration != generation) return@load
            // A failed fetch counts as an empty page, so nothing is added and the chain ends in
            // the branch below.
            val page = if (message.stat == FetchStat.SUCCESS) message.model?.response else null
            val users = page?.users.orEmpty()
            target.addAll(users)
            applyFilter()
            val next = page?.continuationToken
            // The next page is asked for only while the server hands out a new token with users.
            if (users.isNotEmpty() && !next.isNullOrEmpty() && next != continuationToken) {
                loadPage(interactor, target, next, loadGeneration)
            } else {
                // Both chains decrement the same counter, so loading clears only after the second
                // chain stops, including one that ended on a failure.
                pendingLists--
                if (pendingLists <= 0) _isLoading.value = false
            }
        }, continuationToken, params)
    }

    private fun applyFilter() {
        _filteredFollowers.value = filter(followers)
        _filteredFollowing.value = filter(following)
    }

    private fun filter(users: List<UserFollower>): List<UserFollower> {
        // toList returns a new list even without a filter, so each publish gives the flow a fresh
        // instance and not the mutable backing list.
        if (searchedQuery.isEmpty()) return users.toList()
        // A user with a null name never matches a search.
        return users.filter { it.name?.contains(searchedQuery, ignoreCase = true) == true }
    }
}
