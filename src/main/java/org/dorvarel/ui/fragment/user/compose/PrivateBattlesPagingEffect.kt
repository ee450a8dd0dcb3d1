/*
 * Suspends while it watches the index of the last visible list row, and hands each change to
 * PrivateBattlesLoadMoreCollector together with the list, the controller and both state flags. The
 * call doesn't return until its coroutine is cancelled.
 */
package org.dorvarel.ui.fragment.user.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import org.dorvarel.ui.fragment.user.UserDetailsController
import org.dorvarel.ui.fragment.user.compose.items.NewUserBattleUiItem

suspend fun privateBattlesPagingEffect(
    listState: LazyListState,
    currentPrivateBattles: List<NewUserBattleUiItem>,
    controller: UserDetailsController?,
    hasMorePrivateBattles: State<Boolean>,
    isLoading: State<Boolean>,
) {
    // snapshotFlow re-reads the layout after snapshot changes and emits only when the index
    // differs from the last one. The index is null when no row is visible.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        .collect(
            PrivateBattlesLoadMoreCollector(
                currentPrivateBattles = currentPrivateBattles,
                controller = controller,
                hasMorePrivateBattles = hasMorePrivateBattles,
                isLoading = isLoading,
            )
        )
}
