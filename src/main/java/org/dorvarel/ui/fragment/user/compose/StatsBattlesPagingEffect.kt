/*
 * Suspends while it watches the last visible row index and feeds each change to
 * StatsBattlesLoadMoreCollector. The collector keeps the list passed here, so its threshold
 * follows this list's size.
 */
package org.dorvarel.ui.fragment.user.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import org.dorvarel.model.remote.entity.challenges.NewUserBattleModel
import org.dorvarel.ui.fragment.user.UserDetailsController

suspend fun statsBattlesPagingEffect(
    listState: LazyListState,
    filteredBattles: List<NewUserBattleModel>,
    controller: UserDetailsController?,
    hasMoreStatsBattles: State<Boolean>,
    isLoading: State<Boolean>,
) {
    // Emits only on a change. The index is null when nothing is visible, and the collector ignores
    // that case.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        .collect(
            StatsBattlesLoadMoreCollector(
                filteredBattles = filteredBattles,
                controller = controller,
                hasMoreStatsBattles = hasMoreStatsBattles,
                isLoading = isLoading,
            )
        )
}
