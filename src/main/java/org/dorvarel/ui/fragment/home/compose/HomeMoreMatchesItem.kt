/*
 * Shows the "more matches" section as one item of a lazy list, fed with the moreMatches state from
 * the home UI state. It mirrors the live arena item but is for pre-match games. View-all and match
 * clicks navigate with isLiveMatches = false, and bet clicks are labelled "prematch". Every
 * handler calls trackHomeAction with the tour overlay flag before navigating or calling the
 * caller's onBetClick.
 */
package org.dorvarel.ui.fragment.home.compose

import android.graphics.Rect
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.ui.fragment.home.compose.sections.HomeMoreMatchesSection

/**
 * The bounds callback only reaches the section while moreMatchesVisible is true. The odd type and
 * the bet predicates are passed through unchanged.
 */
internal class HomeMoreMatchesItem(
    private val uiState: HomeUiState,
    private val shouldShowTourOverlay: Boolean,
    private val moreMatchesVisible: Boolean,
    private val onMoreMatchesSectionBoundsReported: (Rect) -> Unit,
    private val onLoadMoreMoreMatches: () -> Unit,
    private val oddType: OddType,
    private val isBetSelected: (Long) -> Boolean,
    private val isBetValidating: (Long) -> Boolean,
    private val isBetLocked: (HomeMatchOddUi) -> Boolean,
    private val onBetClick: (Long, HomeMatchOddUi) -> Unit,
) {
    /**
     * Content is callable only from a lazy list item block, because it extends LazyItemScope.
     */
    @Composable
    fun LazyItemScope.Content() {
        // The labels use "top_matches" even though this item reads uiState.moreMatches. For a
        // match with id 7, the call is trackHomeAction(flag, "top_matches_match", "7"), and then
        // navigation opens its details as not live.
        HomeMoreMatchesSection(
            state = uiState.moreMatches,
            onViewAllClick = {
                trackHomeAction(shouldShowTourOverlay, "top_matches_view_all")
                HomeMatchNavigation.navigateToTopMatches(isLiveMatches = false)
            },
            // Bounds are only reported while the section is visible.
            onSectionBounds = if (moreMatchesVisible) onMoreMatchesSectionBoundsReported else null,
            onMatchClick = { matchId ->
                trackHomeAction(shouldShowTourOverlay, "top_matches_match", matchId.toString())
                HomeMatchNavigation.navigateToMatchDetails(matchId, isLiveMatches = false)
            },
            onLoadMore = onLoadMoreMoreMatches,
            oddType = oddType,
            isBetSelected = isBetSelected,
            isBetValidating = isBetValidating,
            isBetLocked = isBetLocked,
            onBetClick = { matchId, odd ->
                trackHomeAction(shouldShowTourOverlay, "bet_odd", "prematch")
                onBetClick(matchId, odd)
            },
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        )
    }
}
