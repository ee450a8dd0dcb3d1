/*
 * Sends a TicketClosed event carrying the id taken from the close response.
 */
package org.dorvarel.ui.fragment.support.controller

import okhttp3.ResponseBody
import org.dorvarel.model.remote.api.FetchedResponseMessage
import org.dorvarel.ui.fragment.support.compose.SupportEvent

internal suspend fun SupportController.emitTicketClosed(response: FetchedResponseMessage<ResponseBody, String>) {
    // If the response has no id, an empty string is sent instead.
    _events.emit(SupportEvent.TicketClosed(response.id ?: ""))
}
