/*
 * Holds Compose-observable state for a user search and runs queries through
 * V7SearchUsersInteractor. Every search, every clear and every change to a blank query increments
 * searchGeneration. Each callback compares the generation it captured with the current one, so
 * only the latest request writes users and isLoading. initialize must be called before search,
 * because the interactor is field-injected there.
 */
package org.dorvarel.ui.dialogs

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import org.dorvarel.DorvaRelApp
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.search.V7SearchUsersInteractor
import org.dorvarel.model.remote.entity.search.V7UserSearchResult
import javax.inject.Inject

class PrivateLeagueUserSearchController @Inject constructor() {

    @Inject
    lateinit var searchUsersInteractor: V7SearchUsersInteractor

    var query by mutableStateOf("")
        private set

    var isLoading by mutableStateOf(false)
        private set

    var hasSearched by mutableStateOf(false)
        private set

    var users by mutableStateOf<List<V7UserSearchResult>>(emptyList())
        private set

    /**
     * Only ever incremented; a response whose captured value no longer matches it is ignored.
     */
    private var searchGeneration = 0

    fun initialize(context: Context) {
        (context.applicationContext as DorvaRelApp).component.inject(this)
    }

    /**
     * A non-blank value only updates the text, because a request is sent only by search; a blank
     * value also bumps the generation so that a request still in flight cannot fill the list.
     */
    fun onQueryChange(value: String) {
        query = value
        if (value.isBlank()) {
            searchGeneration++
            isLoading = false
            users = emptyList()
            hasSearched = false
        }
    }

    fun clearSearch() {
        searchGeneration++
        query = ""
        users = emptyList()
        hasSearched = false
        isLoading = false
    }

    fun search(rawQuery: String) {
        val normalized = rawQuery.trim()
        // Example: search("a") gets generation 1 and search("ab") gets 2; when the reply for "a"
        // arrives, 1 != 2, so it is dropped.
        val generation = ++searchGeneration
        query = normalized
        if (normalized.isBlank()) {
            isLoading = false
            users = emptyList()
            hasSearched = false
            return
        }

        isLoading = true
        hasSearched = true
        // Requests only the first page: offset 0 and at most 30 results.
        val data = Bundle().apply {
            putInt("offset", 0)
            putInt("limit", 30)
        }
        searchUsersInteractor.load(loaded@{ result ->
            if (generation != searchGeneration) return@loaded
            isLoading = false
            // A failed result or a null model gives an empty list while hasSearched stays true,
            // which separates an empty outcome from no search at all.
            users = if (result?.stat == FetchStat.SUCCESS && result.model != null) {
                result.model.items
            } else {
                emptyList()
            }
        }, normalized, data)
    }

    /**
     * Resets the same fields as clearSearch, including the generation bump that discards pending
     * results.
     */
    fun clear() {
        searchGeneration++
        query = ""
        users = emptyList()
        hasSearched = false
        isLoading = false
    }
}
