/*
 * Turns the scroll position of a lazy list into paging requests. A snapshot flow tracks the last
 * visible item index, and each new index is checked against the battle list size and the loading
 * flags before the controller is asked for more.
 */
package org.dorvarel.ui.fragment.user.compose

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector
import org.dorvarel.ui.fragment.user.UserDetailsController
import org.dorvarel.ui.fragment.user.compose.items.NewUserBattleUiItem

/**
 * Watches the last visible index and requests more available battles once it gets
 * within three items of the end of the list.
 */
internal suspend fun watchAvailableBattlesScroll(
    listState: LazyListState,
    currentAvailableBattles: List<NewUserBattleUiItem>,
    controller: UserDetailsController?,
    hasMoreAvailableBattles: State<Boolean>,
    isLoading: State<Boolean>
) {
    snapshotFlow {
        // This is null when nothing is laid out, and snapshotFlow emits again only when the index
        // changes.
        listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
    }.collect(object : FlowCollector<Int?> {
        override suspend fun emit(value: Int?) {
            if (currentAvailableBattles.isEmpty() || value == null) return
            // With 10 battles the threshold is 7, so last indexes 7 to 9 trigger a load, and with
            // fewer than three battles any index passes.
            if (value < currentAvailableBattles.size - 3) return
            if (!hasMoreAvailableBattles.value || isLoading.value) return
            Log.d(
                "UserBattlesContentWithTabs",
                "Triggering load more available battles: lastIndex=$value, battlesSize=${currentAvailableBattles.size}, isLoading=${isLoading.value}, hasMore=${hasMoreAvailableBattles.value}"
            )
            controller?.loadMoreAvailableBattles()
        }
    })
}
