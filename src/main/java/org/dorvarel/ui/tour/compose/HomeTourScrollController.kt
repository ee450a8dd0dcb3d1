package org.dorvarel.ui.tour.compose

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.dorvarel.ui.fragment.home.compose.HomeUiState

/** Scrolls the home list to the section a tour step highlights. */
class HomeTourScrollController(private val listState: LazyListState) {

    suspend fun restoreScrollPositionIfDrifted(index: Int, offset: Int) {
        if (listState.firstVisibleItemIndex != index || listState.firstVisibleItemScrollOffset != offset) {
            listState.scrollToItem(index, offset)
        }
    }

    fun isGameModesTileRowAcceptablyVisible(uiState: HomeUiState): Boolean {
        val key = "game_modes"
        return listState.layoutInfo.visibleItemsInfo.any { it.key == key }
    }

    suspend fun awaitScrollPositionSettled() {
        withTimeoutOrNull(SETTLE_TIMEOUT_MS) {
            snapshotFlow { listState.isScrollInProgress }.first { !it }
        }
    }

    /** Scrolls to the list item holding the step's target; false when it is not in the list. */
    suspend fun scrollForStep(step: TourStep, uiState: HomeUiState): Boolean {
        val key = itemKey(step)
        val index = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key }?.index
            ?: itemIndex(key, uiState)
            ?: return false
        listState.animateScrollToItem(index)
        return true
    }

    /** Scrolls further when the tile's bottom is under the list viewport's bottom. */
    suspend fun ensureGameModeTileFullyVisible(
        gameModeTileBottomInWindow: Int,
        lazyContentBottomInWindow: Int,
    ): Boolean {
        val overflow = gameModeTileBottomInWindow - lazyContentBottomInWindow
        if (overflow > 0) listState.animateScrollBy(overflow.toFloat())
        return true
    }

    private fun itemKey(step: TourStep): String = when (step) {
        TourStep.DAILY_BONUS, TourStep.GLOBAL_RANK, TourStep.WIN_RATE, TourStep.BEST_STREAK -> "stats"
        TourStep.BET -> "live_arena"
        TourStep.COMPETITION_TITLE -> "more_matches"
        else -> "game_modes"
    }

    /** The index of the item in the order the home list adds them. */
    private fun itemIndex(key: String, uiState: HomeUiState): Int? {
        val keys = uiState.listKeys()
        return keys.indexOf(key).takeIf { it >= 0 }
    }

    private companion object {
        const val SETTLE_TIMEOUT_MS = 1000L
    }
}
