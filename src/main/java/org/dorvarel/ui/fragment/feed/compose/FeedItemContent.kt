package org.dorvarel.ui.fragment.feed.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.dorvarel.domain.feed.FeedItem

/**
 * Renders one feed item of the list as a [FeedCard], marking it busy when its id is in the busy ids.
 */
internal class FeedItemContent(
    private val items: List<FeedItem>,
    private val viewerId: Long,
    private val busyIds: Set<Long>,
    private val actions: FeedScreenActions,
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // index must be within items. The card is marked busy only while this item's id is in
        // busyIds.
        val item = items[index]
        FeedCard(item, viewerId, item.id in busyIds, actions.card)
    }
}
