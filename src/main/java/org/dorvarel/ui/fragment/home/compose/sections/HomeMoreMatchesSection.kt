/*
 * Renders the "more matches" home section from a three-state UI state: nothing when hidden, a
 * title with a placeholder row while loading, and the title with a horizontal row of matches when
 * visible. Both drawn states use the same full-width column, which reports its bounds through
 * reportHomeTourBounds, and the same title wired to the view-all callback. Match, bet and
 * load-more callbacks go unchanged to the row, together with the paging flags from the state.
 */
package org.dorvarel.ui.fragment.home.compose.sections

import android.graphics.Rect
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.ui.fragment.home.compose.HomeMatchOddUi
import org.dorvarel.ui.fragment.home.compose.HomeMoreMatchesUiState
import org.dorvarel.ui.fragment.home.compose.reportHomeTourBounds
import org.dorvarel.ui.fragment.home.compose.matches.HomeMatchesHorizontalRow
import org.dorvarel.ui.fragment.home.compose.matches.HomeMatchesSectionLoadingRow

/**
 * Section bounds are reported through the column modifier and title bounds through
 * HomeSectionTitle; both callbacks are optional and default to null.
 */
@Composable
fun HomeMoreMatchesSection(
    state: HomeMoreMatchesUiState,
    onViewAllClick: () -> Unit,
    onSectionBounds: ((Rect) -> Unit)? = null,
    onTitleBounds: ((Rect) -> Unit)? = null,
    onMatchClick: (Long) -> Unit,
    onLoadMore: () -> Unit,
    oddType: OddType,
    isBetSelected: (Long) -> Boolean,
    isBetValidating: (Long) -> Boolean,
    isBetLocked: (HomeMatchOddUi) -> Boolean,
    onBetClick: (Long, HomeMatchOddUi) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Hidden and Loading are matched by equality while Visible is matched by type, which
    // smart-casts state so its matches and paging flags can be read below.
    when (state) {
        // Nothing is emitted and modifier goes unused, so this section passes on no bounds while
        // hidden.
        HomeMoreMatchesUiState.Hidden -> Unit
        HomeMoreMatchesUiState.Loading -> {
            // The column and title match the Visible branch, so the section and title are laid out
            // the same before and after matches arrive.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .reportHomeTourBounds(onSectionBounds),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                HomeSectionTitle(
                    title = stringResource(id = R.string.home_more_matches),
                    iconRes = R.drawable.ic_clock,
                    onTrailingClick = onViewAllClick,
                    onTitleBounds = onTitleBounds,
                )
                // Stands in for the match row, so the click, bet and load-more callbacks are not
                // used while loading.
                HomeMatchesSectionLoadingRow()
            }
        }
        is HomeMoreMatchesUiState.Visible -> {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .reportHomeTourBounds(onSectionBounds),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                HomeSectionTitle(
                    title = stringResource(id = R.string.home_more_matches),
                    iconRes = R.drawable.ic_clock,
                    onTrailingClick = onViewAllClick,
                    onTitleBounds = onTitleBounds,
                )
                // isLoadingMore and hasMore come from the state, and onLoadMore is handed on as it
                // is.
                HomeMatchesHorizontalRow(
                    matches = state.matches,
                    isLoadingMore = state.isLoadingMore,
                    hasMore = state.hasMore,
                    onLoadMore = onLoadMore,
                    onMatchClick = onMatchClick,
                    oddType = oddType,
                    isBetSelected = isBetSelected,
                    isBetValidating = isBetValidating,
                    isBetLocked = isBetLocked,
                    onBetClick = onBetClick,
                )
            }
        }
    }
}
