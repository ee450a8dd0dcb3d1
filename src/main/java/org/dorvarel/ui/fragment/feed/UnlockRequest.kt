package org.dorvarel.ui.fragment.feed

import org.dorvarel.domain.feed.FeedItem

/** A pending unlock of a post or a prediction at a given price. */
sealed interface UnlockRequest {
    val item: FeedItem
    val price: Long

    /**
     * Both variants hold the same fields; only the subtype separates post from prediction.
     */
    data class Post(override val item: FeedItem, override val price: Long) : UnlockRequest
    data class Prediction(override val item: FeedItem, override val price: Long) : UnlockRequest
}
