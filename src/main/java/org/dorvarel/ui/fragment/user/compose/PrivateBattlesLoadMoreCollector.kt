/*
 * Applies the same near-end paging check as the available battles watcher, packaged as a reusable
 * collector over last visible indexes that asks the controller to load more private battles.
 */
package org.dorvarel.ui.fragment.user.compose

import android.util.Log
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import org.dorvarel.ui.fragment.user.UserDetailsController
import org.dorvarel.ui.fragment.user.compose.items.NewUserBattleUiItem

/** Requests more private battles once the last visible index gets within three items of the end. */
internal class PrivateBattlesLoadMoreCollector(
    private val currentPrivateBattles: List<NewUserBattleUiItem>,
    private val controller: UserDetailsController?,
    private val hasMorePrivateBattles: State<Boolean>,
    private val isLoading: State<Boolean>
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // A null value means no items are laid out yet.
        if (currentPrivateBattles.isEmpty() || value == null) return
        if (value < currentPrivateBattles.size - 3) return
        // Both states are read at emit time, so a load already running or an exhausted list blocks
        // repeat requests while scrolling.
        if (!hasMorePrivateBattles.value || isLoading.value) return
        Log.d(
            "UserBattlesContentWithTabs",
            "Triggering load more private battles: lastIndex=$value, battlesSize=${currentPrivateBattles.size}, isLoading=${isLoading.value}, hasMore=${hasMorePrivateBattles.value}"
        )
        controller?.loadMorePrivateBattles()
    }
}
