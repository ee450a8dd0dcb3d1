/*
 * Renders the event at one list index as a row with its click handler.
 */
package org.dorvarel.ui.fragment.notifications.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.dorvarel.model.local.entity.Event
import org.dorvarel.ui.fragment.notifications.controller.NotificationsController

@Composable
fun LazyItemScope.ItemContent(
    index: Int,
    items: List<Event>,
    controller: NotificationsController,
    onNotificationClick: (Event) -> Unit
) {
    val notification = items[index]
    // Keyed on the event, controller and callback, so the handler object survives recomposition
    // until one of them changes.
    val onClick = remember(notification, controller, onNotificationClick) {
        ItemClickAction(notification, controller, onNotificationClick)
    }
    NotificationItem(notification, onClick)
}
