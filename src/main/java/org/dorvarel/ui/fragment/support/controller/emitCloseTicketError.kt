/*
 * Reports a failed ticket close as a TicketError with the generic error text, the same event that
 * create failures send.
 */
package org.dorvarel.ui.fragment.support.controller

import org.dorvarel.R
import org.dorvarel.ui.fragment.support.compose.SupportEvent

internal suspend fun SupportController.emitCloseTicketError() {
    _events.emit(SupportEvent.TicketError(appContext.getString(R.string.error)))
}
