/*
 * Draws one bet-group tab button for a lazy row, labelled with the tab's title. The button is
 * marked selected when its index equals `effectiveSelectedTabIndex` and is padded at the end by
 * `tabSpacer`. A click reports that index through `onTabSelected`.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.betgorups

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import org.dorvarel.ui.common.compose.CommonButtonMatchBet

class BetGroupsTabItem(
    private val items: List<BetGroupsTabs>,
    private val effectiveSelectedTabIndex: Int,
    private val tabSpacer: Dp,
    private val onTabSelected: (Int) -> Unit,
    private val compactMatchChrome: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Plain indexing requires `index` to be within `items` and throws otherwise.
        val label = items[index].title
        val isSelected = index == effectiveSelectedTabIndex
        val itemPadding = Modifier.padding(end = tabSpacer)
        // Every tab is enabled and clickable, so clicking the already selected tab still calls
        // `onTabSelected`.
        CommonButtonMatchBet(
            text = label,
            isSelected = isSelected,
            modifier = itemPadding,
            isEnabled = true,
            isClickable = true,
            onClick = { onTabSelected(index) },
            compactMatchChrome = compactMatchChrome,
            backgroundColor = null
        )
    }
}
