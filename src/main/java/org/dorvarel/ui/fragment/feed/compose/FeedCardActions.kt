package org.dorvarel.ui.fragment.feed.compose

import org.dorvarel.domain.feed.FeedChannel
import org.dorvarel.domain.feed.FeedItem
import org.dorvarel.domain.feed.FeedMatch

/**
 * Item-level user actions emitted by the feed cards.
 */
class FeedCardActions(
    val onLike: (FeedItem) -> Unit,
    val onUnlock: (FeedItem) -> Unit,
    val onReport: (FeedItem) -> Unit,
    /** Open a user's profile by user id. */
    val onOpenUser: (Long) -> Unit,
    val onOpenMatch: (FeedMatch) -> Unit,
    val onOpenChannel: (FeedChannel) -> Unit,
)
