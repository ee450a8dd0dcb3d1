/*
 * Shows the given text in an empty-state view as one item of a lazy list.
 */
package org.dorvarel.ui.fragment.feed.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class FeedListEmptyItem(
    private val emptyText: String,
) {
    @Composable
    fun LazyItemScope.Content() {
        EmptyState(emptyText)
    }
}
