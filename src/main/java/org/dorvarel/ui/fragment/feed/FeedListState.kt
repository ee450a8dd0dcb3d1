package org.dorvarel.ui.fragment.feed

import org.dorvarel.domain.feed.FeedError
import org.dorvarel.domain.feed.FeedItem

/** A paginated list of feed items; a null [nextCursor] means the last page is loaded. */
data class FeedListState(
    val items: List<FeedItem> = emptyList(),
    val nextCursor: String? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: FeedError? = null,
) {
    val canLoadMore: Boolean
        get() = nextCursor != null && !isLoading && !isRefreshing && !isLoadingMore
}
