package org.dorvarel.ui.fragment.feed

import org.dorvarel.domain.feed.FeedChannel
import org.dorvarel.domain.feed.FeedError

/** The channels tab: the user's own channels and the popular ones. */
data class ChannelsState(
    val mine: List<FeedChannel> = emptyList(),
    val popular: List<FeedChannel> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: FeedError? = null,
)
