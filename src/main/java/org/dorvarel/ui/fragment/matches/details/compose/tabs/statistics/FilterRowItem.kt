/*
 * Renders the event filter row as a lazy-list item. The selected filter lives in mutable state
 * handed in from outside, so a choice made here reaches every reader of that state.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items.MatchEventFilter

internal class FilterRowItem(
    private val counts: Map<MatchEventFilter, Int>,
    private val filterState: MutableState<MatchEventFilter>
) {
    @Composable
    fun LazyItemScope.Content() {
        val selected = filterState.value
        // Remembered without keys, so this item reuses one callback instance across
        // recompositions.
        val onSelected: (MatchEventFilter) -> Unit = remember {
            { it: MatchEventFilter -> filterState.value = it }
        }
        EventFilterRow(selected, counts, onSelected)
    }
}
