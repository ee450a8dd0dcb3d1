/*
 * Click handler for one notification row that marks a new event read before handing it to the
 * caller's callback.
 */
package org.dorvarel.ui.fragment.notifications.compose

import org.dorvarel.model.local.entity.Event
import org.dorvarel.ui.fragment.notifications.controller.NotificationsController

class ItemClickAction(
    private val event: Event,
    private val controller: NotificationsController,
    private val onNotificationClick: (Event) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Events that are not new skip the controller call.
        if (event.isNew) {
            controller.markAsRead(event.uid)
        }
        onNotificationClick(event)
    }
}
