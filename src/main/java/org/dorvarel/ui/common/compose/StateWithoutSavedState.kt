package org.dorvarel.ui.common.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** A LazyListState kept across recompositions but not saved into the instance state. */
@Composable
fun rememberLazyListStateWithoutSavedState(
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0,
): LazyListState = remember { LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset) }

/** A PagerState kept across recompositions but not saved into the instance state. */
@Composable
fun rememberPagerStateWithoutSavedState(initialPage: Int = 0, pageCount: () -> Int): PagerState =
    remember { PagerState(currentPage = initialPage, pageCount = pageCount) }
