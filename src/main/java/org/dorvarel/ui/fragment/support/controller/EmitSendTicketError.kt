/*
 * Reports a failed ticket send as a TicketError event carrying the generic error text.
 */
package org.dorvarel.ui.fragment.support.controller

import org.dorvarel.R
import org.dorvarel.ui.fragment.support.compose.SupportEvent

internal suspend fun SupportController.emitSendTicketError() {
    _events.emit(SupportEvent.TicketError(appContext.getString(R.string.error)))
}
