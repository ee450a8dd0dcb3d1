/*
 * Lays out match cards in a LazyRow and asks for the next page when the last card comes into view.
 * The caller's bet callbacks are adapted to each card: selection is looked up by each odd's betId,
 * validation by the match id, and a click passes the match id together with the odd. While more
 * matches load, a spinner item is appended after the cards. A separate composable draws two empty
 * card-sized boxes for the loading state.
 */
package org.dorvarel.ui.fragment.home.compose.matches

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.ui.fragment.home.compose.HomeColors
import org.dorvarel.ui.fragment.home.compose.HomeMatchOddUi
import org.dorvarel.ui.fragment.home.compose.HomeMatchUi

/**
 * The match cards in a horizontal row. [onLoadMore] is called when the last card comes into view
 * while [hasMore] and not [isLoadingMore]. [isBetSelected] is asked with the odd's bet id.
 */
@Composable
fun HomeMatchesHorizontalRow(
    matches: List<HomeMatchUi>,
    isLoadingMore: Boolean,
    hasMore: Boolean,
    onLoadMore: () -> Unit,
    onMatchClick: (Long) -> Unit,
    oddType: OddType,
    isBetSelected: (Long) -> Boolean,
    isBetValidating: (Long) -> Boolean,
    isBetLocked: (HomeMatchOddUi) -> Boolean,
    onBetClick: (Long, HomeMatchOddUi) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The list state is remembered, so the scroll position survives recomposition and new pages
    // being appended.
    val state = rememberLazyListState()
    // The keys restart the collector whenever paging inputs change, so the filter always reads
    // current values of hasMore, isLoadingMore and the list size. The restarted snapshotFlow emits
    // the current last index at once, so if the last card is still visible after a page arrives
    // and hasMore is still true, onLoadMore fires again.
    LaunchedEffect(state, hasMore, isLoadingMore, matches.size) {
        // This is the index of the last visible item, or -1 before layout. With 10 matches, index
        // 9 passes the filter (9 >= 9) when hasMore is true and nothing is loading.
        // distinctUntilChanged stops scrolling within the same last index from calling onLoadMore
        // again.
        snapshotFlow { state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
            .distinctUntilChanged()
            .filter { it >= matches.size - 1 && hasMore && !isLoadingMore && matches.isNotEmpty() }
            .collect { onLoadMore() }
    }
    LazyRow(
        modifier = modifier,
        state = state,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Items are keyed by matchId, so cards keep their state when pages are appended. LazyRow
        // requires keys to be unique. A null odd counts as not selected.
        items(items = matches, key = { it.matchId }) { match ->
            HomeMatchCard(
                match = match,
                onMatchClick = onMatchClick,
                selectedOddsFormat = oddType,
                isHomeSelected = { match.homeOdd?.let { isBetSelected(it.betId) } == true },
                isDrawSelected = { match.drawOdd?.let { isBetSelected(it.betId) } == true },
                isAwaySelected = { match.awayOdd?.let { isBetSelected(it.betId) } == true },
                onOddSelected = { odd -> onBetClick(match.matchId, odd) },
                isValidating = isBetValidating(match.matchId),
                isOddLocked = isBetLocked,
            )
        }
        // The spinner item exists only while isLoadingMore is true. It has the same height as the
        // cards, so the row does not change height.
        if (isLoadingMore) {
            item(key = "loading_more") {
                Box(
                    modifier = Modifier
                        .width(64.dp)
                        .height(HomeMatchCardHeight),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = HomeColors.gold)
                }
            }
        }
    }
}

/** Two empty cards in place of the matches while they load. */
@Composable
fun HomeMatchesSectionLoadingRow(modifier: Modifier = Modifier) {
    // Two boxes with the same size, shape and colour as a match card. Scrolling is disabled
    // because there is nothing behind them.
    LazyRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(10.dp), userScrollEnabled = false) {
        items(2) {
            Box(
                modifier = Modifier
                    .width(HomeMatchCardWidth)
                    .height(HomeMatchCardHeight)
                    .clip(RoundedCornerShape(16.dp))
                    .background(HomeColors.card),
            )
        }
    }
}
