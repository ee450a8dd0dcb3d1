/*
 * Renders one team row in a lazy search list. The team at the given index is taken from items,
 * given a remembered handler that passes it to onTeamClick, and drawn with SearchTeamItem. Whether
 * the row runs depends on the Composer's changed bits.
 */
package org.dorvarel.ui.fragment.search.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import org.dorvarel.model.remote.entity.search.V7TeamSearchResult

class NewSearchContentKtSearchResultsViewLambda69Lambda68InlinedItemsDefault8(
    private val items: List<V7TeamSearchResult>,
    private val onTeamClick: (V7TeamSearchResult) -> Unit,
): Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override operator fun invoke(
    item: LazyItemScope,
    index: Int,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    sourceInformation(`$composer`, "C178@8826L22:LazyDsl.kt#428nma")
    var `$dirty` = `$changed`
    // When the caller gave no state for item, its change is checked now and recorded as 0b0100 if
    // changed or 0b0010 if not.
    if (`$changed` and 0b0110 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(item))0b0100 else 0b0010
    }
    if (`$changed` and 0b0011_0000 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(index)) 0b0010_0000 else 0b0001_0000
    }
    if (!`$composer`.shouldExecute(`$dirty` and 0b1001_0011 != 0b1001_0010, `$dirty` and 1)) {
      `$composer`.skipToGroupEnd()
    }else {
      if (isTraceInProgress()) {
        traceEventStart(-632812321, `$dirty`, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
        )
      }
      val team = items[index]
      `$composer`.startReplaceGroup(295787612)
      `$composer`.startReplaceGroup(-1633490746)
      // Both changed calls always run because or does not short-circuit, so each keeps its own
      // stored value up to date.
      val invalid = `$composer`.changed(onTeamClick) or `$composer`.changed(team)
      var onClick = `$composer`.rememberedValue()
      // Reuse the remembered click handler unless the callback or the item changed
      if (invalid || onClick === Composer.Empty) {
        onClick = TeamClickAction(onTeamClick, team =
            team)
        `$composer`.updateRememberedValue(onClick)
      }
      `$composer`.endReplaceGroup()
      @Suppress("UNCHECKED_CAST")
      SearchTeamItem(team, onClick as () -> Unit, null, `$composer`, 0, 4)
      // Closes the outer group opened just before the handler group; the start and end calls must
      // stay paired in this nested order.
      `$composer`.endReplaceGroup()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
