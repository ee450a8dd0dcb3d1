package org.dorvarel.ui.fragment.feed.compose

// Default item key/content type: none.
internal object FeedItemsNullKey : (Any?) -> Nothing? {
    /**
     * Returning null for every item leaves Compose to key items by position.
     */
    override fun invoke(item: Any?): Nothing? = null
}
