/*
 * Renders the live matches section from HomeLiveMatchesUiState. Hidden composes nothing at all.
 * The other states draw a title whose trailing click calls onViewAllClick, followed by either the
 * horizontal row of cards or the loading row. Paging and every bet callback pass unchanged into
 * HomeMatchesHorizontalRow.
 */
package org.dorvarel.ui.fragment.home.compose.sections

import android.graphics.Rect
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.ui.fragment.home.compose.HomeLiveMatchesUiState
import org.dorvarel.ui.fragment.home.compose.HomeMatchOddUi
import org.dorvarel.ui.fragment.home.compose.matches.HomeMatchesHorizontalRow
import org.dorvarel.ui.fragment.home.compose.matches.HomeMatchesSectionLoadingRow
import org.dorvarel.ui.fragment.home.compose.reportHomeTourBounds

/** The live matches: nothing while hidden, a placeholder row while loading, else the cards. */
@Composable
fun HomeLiveArenaSection(
    liveMatches: HomeLiveMatchesUiState,
    onViewAllClick: () -> Unit,
    onSectionBoundsReported: ((Rect) -> Unit)?,
    onMatchClick: (Long) -> Unit,
    onLoadMore: () -> Unit,
    oddType: OddType,
    isBetSelected: (Long) -> Boolean,
    isBetValidating: (Long) -> Boolean,
    isBetLocked: (HomeMatchOddUi) -> Boolean,
    onBetClick: (Long, HomeMatchOddUi) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The early return comes before any layout, so a hidden section draws no title and reports no
    // bounds.
    if (liveMatches == HomeLiveMatchesUiState.Hidden) return
    // The nullable bounds callback goes straight to reportHomeTourBounds.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .reportHomeTourBounds(onSectionBoundsReported),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        HomeSectionTitle(
            title = stringResource(id = R.string.home_live_arena),
            iconRes = R.drawable.ic_home_live,
            onTrailingClick = onViewAllClick,
        )
        // Hidden has already returned, so else covers only Loading.
        when (liveMatches) {
            is HomeLiveMatchesUiState.Visible -> HomeMatchesHorizontalRow(
                matches = liveMatches.matches,
                isLoadingMore = liveMatches.isLoadingMore,
                hasMore = liveMatches.hasMore,
                onLoadMore = onLoadMore,
                onMatchClick = onMatchClick,
                oddType = oddType,
                isBetSelected = isBetSelected,
                isBetValidating = isBetValidating,
                isBetLocked = isBetLocked,
                onBetClick = onBetClick,
            )
            else -> HomeMatchesSectionLoadingRow()
        }
    }
}
