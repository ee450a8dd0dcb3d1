/*
 * Shows the live arena section as one item of a lazy list, fed with the live matches from the home
 * UI state. All inputs are fixed when the object is built, and Content reads them only during
 * composition. Each click handler calls trackHomeAction with the tour overlay flag and an action
 * label before it acts. View-all and match clicks navigate with isLiveMatches = true. Bet clicks
 * are labelled "live" and then passed on to the caller's onBetClick.
 */
package org.dorvarel.ui.fragment.home.compose

import android.graphics.Rect
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.ui.fragment.home.compose.sections.HomeLiveArenaSection

/**
 * The odd type and the three bet predicates go to the section unchanged. Only the click handlers
 * are wrapped.
 */
internal class HomeLiveArenaItem(
    private val uiState: HomeUiState,
    private val shouldShowTourOverlay: Boolean,
    private val liveArenaVisible: Boolean,
    private val onLiveArenaSectionBoundsReported: (Rect) -> Unit,
    private val onLoadMoreLiveMatches: () -> Unit,
    private val oddType: OddType,
    private val isBetSelected: (Long) -> Boolean,
    private val isBetValidating: (Long) -> Boolean,
    private val isBetLocked: (HomeMatchOddUi) -> Boolean,
    private val onBetClick: (Long, HomeMatchOddUi) -> Unit,
) {
    /**
     * As an extension on LazyItemScope, Content can only be called from inside a lazy list item
     * block.
     */
    @Composable
    fun LazyItemScope.Content() {
        // trackHomeAction always runs before navigation or the bet callback. A match click logs
        // its id as text, so match 42 is sent as "42".
        HomeLiveArenaSection(
            liveMatches = uiState.liveMatches,
            onViewAllClick = {
                trackHomeAction(shouldShowTourOverlay, "live_arena_view_all")
                HomeMatchNavigation.navigateToTopMatches(isLiveMatches = true)
            },
            // Bounds are only reported while the section is visible.
            onSectionBoundsReported = if (liveArenaVisible) onLiveArenaSectionBoundsReported else null,
            onMatchClick = { matchId ->
                trackHomeAction(shouldShowTourOverlay, "live_arena_match", matchId.toString())
                HomeMatchNavigation.navigateToMatchDetails(matchId, isLiveMatches = true)
            },
            onLoadMore = onLoadMoreLiveMatches,
            oddType = oddType,
            isBetSelected = isBetSelected,
            isBetValidating = isBetValidating,
            isBetLocked = isBetLocked,
            onBetClick = { matchId, odd ->
                trackHomeAction(shouldShowTourOverlay, "bet_odd", "live")
                onBetClick(matchId, odd)
            },
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        )
    }
}
