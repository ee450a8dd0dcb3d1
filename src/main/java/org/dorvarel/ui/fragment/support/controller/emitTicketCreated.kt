/*
 * Sends TicketCreated with the new chat id; the caller must pass a non-null id because !! throws
 * on null.
 */
package org.dorvarel.ui.fragment.support.controller

import org.dorvarel.ui.fragment.support.compose.SupportEvent

internal suspend fun SupportController.emitTicketCreated(newChatId: String?) {
    _events.emit(SupportEvent.TicketCreated(newChatId!!))
}
