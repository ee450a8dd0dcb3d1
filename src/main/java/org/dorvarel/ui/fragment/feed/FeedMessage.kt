package org.dorvarel.ui.fragment.feed

import org.dorvarel.domain.feed.FeedError

/** One-off messages from the feed view models to the fragment. */
sealed interface FeedMessage {
    data class Failure(val error: FeedError) : FeedMessage
    data object ReportSent : FeedMessage
    data object BalanceChanged : FeedMessage
}
