/*
 * Draws one league row of a lazy search list. It fetches the league at the row index, reuses or
 * builds a click handler that passes that league to onLeagueClick, and hands both to
 * SearchLeagueItem. Composer change tracking decides whether the row runs.
 */
package org.dorvarel.ui.fragment.search.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import org.dorvarel.model.remote.entity.search.V7LeagueSearchResult

class NewSearchContentKtSearchResultsViewLambda69Lambda68InlinedItemsDefault4(
    private val items: List<V7LeagueSearchResult>,
    private val onLeagueClick: (V7LeagueSearchResult) -> Unit,
): Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override operator fun invoke(
    item: LazyItemScope,
    index: Int,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    sourceInformation(`$composer`, "C178@8826L22:LazyDsl.kt#428nma")
    var `$dirty` = `$changed`
    if (`$changed` and 0b0110 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(item))0b0100 else 0b0010
    }
    if (`$changed` and 0b0011_0000 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(index)) 0b0010_0000 else 0b0001_0000
    }
    // The row runs unless item and index both carry their unchanged bits, 0b1000_0000 is set and
    // bit 0 is off. For example, $dirty = 0b1001_0010 makes the first argument false, so the
    // Composer may skip the row.
    if (!`$composer`.shouldExecute(`$dirty` and 0b1001_0011 != 0b1001_0010, `$dirty` and 1)) {
      `$composer`.skipToGroupEnd()
    }else {
      if (isTraceInProgress()) {
        traceEventStart(
            -632812321, `$dirty`, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
        )
      }
      val league = items[index]
      `$composer`.startReplaceGroup(739865517)
      // This inner group wraps only the remembered handler. It must close, at the first
      // endReplaceGroup, before the outer group opened just above it.
      `$composer`.startReplaceGroup(-1633490746)
      val invalid = `$composer`.changed(onLeagueClick) or `$composer`.changed(league)
      var onClick = `$composer`.rememberedValue()
      // Reuse the remembered click handler unless the callback or the item changed
      if (invalid || onClick === Composer.Empty) {
        onClick = LeagueClickAction(onLeagueClick, league)
        `$composer`.updateRememberedValue(onClick)
      }
      `$composer`.endReplaceGroup()
      @Suppress("UNCHECKED_CAST")
      SearchLeagueItem(
          league,
          onClick as () -> Unit,
          null,
          `$composer`,
          0,
          4
      )
      `$composer`.endReplaceGroup()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
