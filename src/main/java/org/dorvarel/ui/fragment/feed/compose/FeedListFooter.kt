/*
 * Draws the footer under a paged feed list, choosing one state from the list's paging fields.
 */
package org.dorvarel.ui.fragment.feed.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.dorvarel.R
import org.dorvarel.ui.fragment.feed.FeedListState

internal class FeedListFooter(
    private val list: FeedListState,
    private val actions: FeedScreenActions,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Loading wins over an error, and the caught-up note needs both no error and a null
        // cursor; otherwise nothing draws.
        when {
            list.isLoadingMore -> CenteredSpinner()
            list.error != null -> ErrorState(list.error, actions.onLoadMore)
            list.nextCursor == null -> EmptyState(stringResource(R.string.feed_caught_up))
        }
    }
}
