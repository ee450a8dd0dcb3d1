/*
 * Flow collector that asks the controller for another page when an emitted index comes near the
 * end of the list.
 */
package org.dorvarel.ui.fragment.notifications.compose

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import org.dorvarel.model.local.entity.Event
import org.dorvarel.ui.fragment.notifications.controller.NotificationsController

class LoadMoreCollector(
    private val controller: NotificationsController,
    private val notifications: State<List<Event>>,
    private val isLoadingMore: State<Boolean>,
    private val hasMore: State<Boolean>
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // With 20 events, index 17 or higher triggers loading; a null index, an empty list, a load
        // already running or no more pages all skip it.
        if (notifications.value.isNotEmpty() && value != null &&
            value >= notifications.value.size - 3 &&
            !isLoadingMore.value && hasMore.value) {
            controller.loadMore()
        }
    }
}
