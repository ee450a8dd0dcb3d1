/*
 * Shows the list's error as a lazy-list item, with refresh as the retry action.
 */
package org.dorvarel.ui.fragment.feed.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.dorvarel.ui.fragment.feed.FeedListState

internal class FeedListErrorStateItem(
    private val list: FeedListState,
    private val actions: FeedScreenActions,
) {
    @Composable
    fun LazyItemScope.Content() {
        // A null error draws nothing rather than an empty error view.
        ErrorState(list.error ?: return, actions.onRefresh)
    }
}
