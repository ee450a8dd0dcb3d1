/*
 * Shows one user row of a lazy search list. The user at the given index is read from items, paired
 * with a remembered click handler that calls onUserClick with it, and drawn by SearchUserItem. The
 * row body is skipped or run according to the Composer's changed bits.
 */
package org.dorvarel.ui.fragment.search.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import org.dorvarel.model.remote.entity.search.V7UserSearchResult

class NewSearchContentKtSearchResultsViewLambda69Lambda68InlinedItemsDefault32(
    private val items: List<V7UserSearchResult>,
    private val onUserClick: (V7UserSearchResult) -> Unit,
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
    if (`$changed` and 0b0110 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(item)) 0b0100 else 0b0010
    }
    // Unless the caller already encoded it, index is compared now and tagged 0b0010_0000 when
    // changed or 0b0001_0000 when equal, in the same way as the item check above.
    if (`$changed` and 0b0011_0000 == 0) {
      `$dirty` = `$dirty` or if (`$composer`.changed(index)) 0b0010_0000 else 0b0001_0000
    }
    if (!`$composer`.shouldExecute(`$dirty` and 0b1001_0011 != 0b1001_0010, `$dirty` and 1)) {
      `$composer`.skipToGroupEnd()
    }else {
      if (isTraceInProgress()) {
        traceEventStart(
            -632812321, `$dirty`, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
        )
      }
      // An index outside items throws here, after tracing has already started.
      val user = items[index]
      `$composer`.startReplaceGroup(2068463754)
      `$composer`.startReplaceGroup(-1633490746)
      // The non-short-circuit or runs both changed calls every time, so each stored comparison
      // stays current even when the first call already reports a change.
      val invalid = `$composer`.changed(onUserClick) or `$composer`.changed(user)
      var onClick = `$composer`.rememberedValue()
      // Reuse the remembered click handler unless the callback or the item changed
      if (invalid || onClick === Composer.Empty) {
        onClick = UserClickAction(onUserClick, user)
        `$composer`.updateRememberedValue(onClick)
      }
      `$composer`.endReplaceGroup()
      @Suppress("UNCHECKED_CAST")
      SearchUserItem(
          user,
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
