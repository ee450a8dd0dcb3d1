package org.dorvarel.ui.fragment.feed

import org.dorvarel.domain.feed.FeedChannel
import org.dorvarel.domain.feed.FeedItem

/**
 * UI state for the Feed hub: all three tabs plus the open channel state.
 */
data class FeedUiState(
    val tab: FeedTab = FeedTab.FOR_YOU,
    val langOnly: Boolean = false,
    val feed: FeedListState = FeedListState(),
    val channels: ChannelsState = ChannelsState(),
    /** Non-null while a channel detail is open. */
    val openChannel: FeedChannel? = null,
    /** The tab to return to when the open channel is closed. */
    val channelReturnTab: FeedTab? = null,
    val channelPosts: FeedListState = FeedListState(),

    // ── Dialog requests (unlock / report) ──
    val unlockRequest: UnlockRequest? = null,
    val reportRequest: FeedItem? = null,
    /** Ids of feed items that are currently busy. */
    val busyItemIds: Set<Long> = emptySet(),
)
