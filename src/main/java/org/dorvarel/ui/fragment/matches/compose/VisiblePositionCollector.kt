package org.dorvarel.ui.fragment.matches.compose

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the first visible item index, its scroll offset and the visible row key.
 */
class VisiblePositionCollector(
    private val onListPositionChanged: ((index: Int, scrollOffset: Int) -> Unit)?,
    private val onVisibleRowKeyChanged: ((String?) -> Unit)?,
) : FlowCollector<Triple<Int, Int, String?>> {
    override suspend fun emit(value: Triple<Int, Int, String?>) {
        val (firstVisibleItemIndex, scrollOffset, visibleRowKey) = value
        // Position is reported before the row key. A null callback is skipped.
        onListPositionChanged?.invoke(firstVisibleItemIndex, scrollOffset)
        onVisibleRowKeyChanged?.invoke(visibleRowKey)
    }
}
