/*
 * Takes the last visible row index and asks the controller for more stats battles once the user
 * nears the end of the list. It requests only when more pages exist and no load is running, and it
 * reads both State values at each emission.
 */
package org.dorvarel.ui.fragment.user.compose

import android.util.Log
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import org.dorvarel.model.remote.entity.challenges.NewUserBattleModel
import org.dorvarel.ui.fragment.user.UserDetailsController

class StatsBattlesLoadMoreCollector(
    private val filteredBattles: List<NewUserBattleModel>,
    private val controller: UserDetailsController?,
    private val hasMoreStatsBattles: State<Boolean>,
    private val isLoading: State<Boolean>,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // The threshold is size minus 3. With 20 battles, index 17 or above qualifies. An empty
        // list or a null index never triggers a load.
        if (filteredBattles.isNotEmpty() && value != null && value >= filteredBattles.size - 3) {
            if (hasMoreStatsBattles.value && !isLoading.value) {
                Log.d("UserBattlesContentWithTabs", "Triggering load more stats battles: lastIndex=$value, battlesSize=${filteredBattles.size}, isLoading=${isLoading.value}, hasMore=${hasMoreStatsBattles.value}")
                controller?.loadMoreStatsBattles()
            }
        }
    }
}
