/*
 * Renders one row in a lazy list of match search results. It takes the match at the row index,
 * keeps a remembered handler that hands that match to onMatchClick, and shows both with
 * SearchMatchItem. Changed bits from the Composer decide whether the row body runs at all.
 */
package org.dorvarel.ui.fragment.search.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import org.dorvarel.model.remote.entity.search.V7MatchSearchResult

class NewSearchContentKtSearchResultsViewLambda69Lambda68InlinedItemsDefault28(
    private val items: List<V7MatchSearchResult>,
    private val onMatchClick: (V7MatchSearchResult) -> Unit,
): Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override operator fun invoke(
    item: LazyItemScope,
    index: Int,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    sourceInformation(`$composer`, "C178@8826L22:LazyDsl.kt#428nma")
    var `$dirty` =
        `$changed`
    // When the caller left the item bits unset, they are filled by comparing now: 0b0100 means
    // changed and 0b0010 unchanged. The index check below does the same with 0b0010_0000 and
    // 0b0001_0000.
    if (`$changed` and 0b0110 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(item)) 0b0100 else 0b0010
    }
    if (`$changed` and 0b0011_0000 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(index)) 0b0010_0000 else 0b0001_0000
    }
    // The first argument is false only when item and index are both marked unchanged, bit
    // 0b1000_0000 is set and bit 0 is clear. For example, with $changed = 0 and nothing changed,
    // $dirty masks to 0b0001_0010, so the argument is true and the body runs.
    if (!`$composer`.shouldExecute(`$dirty` and 0b1001_0011 != 0b1001_0010, `$dirty` and 1)) {
      `$composer`.skipToGroupEnd()
    }else {
      if (isTraceInProgress()) {
        traceEventStart(
            -632812321, `$dirty`, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
        )
      }
      val match = items[index]
      `$composer`.startReplaceGroup(968807366)
      `$composer`.startReplaceGroup(-1633490746)
      val invalid = `$composer`.changed(onMatchClick) or `$composer`.changed(match)
      var onClick = `$composer`.rememberedValue()
      // Reuse the remembered click handler unless the callback or the item changed
      if (invalid || onClick === Composer.Empty) {
        onClick = MatchClickAction(onMatchClick, match
            = match)
        `$composer`.updateRememberedValue(onClick)
      }
      `$composer`.endReplaceGroup()
      @Suppress("UNCHECKED_CAST")
      SearchMatchItem(match, onClick as () -> Unit, null, `$composer`, 0, 4)
      `$composer`.endReplaceGroup()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
