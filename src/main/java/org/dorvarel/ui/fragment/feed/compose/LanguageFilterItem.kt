/*
 * Places the language filter control in a lazy list, showing the state's language-only flag and
 * reporting changes through the host actions.
 */
package org.dorvarel.ui.fragment.feed.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.dorvarel.ui.fragment.feed.FeedUiState

internal class LanguageFilterItem(
    private val state: FeedUiState,
    private val actions: FeedScreenActions,
) {
    @Composable
    fun LazyItemScope.Content() {
        LanguageFilter(state.langOnly, actions.onLangOnlyChanged)
    }
}
