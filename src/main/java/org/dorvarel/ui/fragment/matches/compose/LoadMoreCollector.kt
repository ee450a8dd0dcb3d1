/*
 * Calls onLoadMore on each emitted last-visible index that falls within the final three rows,
 * unless a load is already running or hasMore is false. The rows, flags and callback are fixed at
 * construction, so each collector judges one snapshot.
 */
package org.dorvarel.ui.fragment.matches.compose

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

/**
 * Requests the next page once the last visible index gets within three rows of the end.
 */
class LoadMoreCollector(
    private val rows: List<LeagueListRow>,
    private val isLoadingMore: Boolean,
    private val hasMore: Boolean,
    private val sports: List<SportListItemUiModel>,
    private val onLoadMore: () -> Unit,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (rows.isEmpty() || value == null) return
        val totalItems = rows.size
        // With 10 rows the trigger is 7, so indices 7 to 9 fire.
        val triggerIndex = totalItems - 3
        if (value >= triggerIndex) {
            if (isLoadingMore || !hasMore) return
            Log.d(
                "SportsList",
                "Triggering load more: lastIndex=$value, sportsSize=${sports.size}, isLoadingMore=$isLoadingMore, hasMore=$hasMore",
            )
            onLoadMore()
        }
    }
}
