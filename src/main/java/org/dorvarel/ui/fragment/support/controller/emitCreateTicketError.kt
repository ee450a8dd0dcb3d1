/*
 * Reports a failed ticket creation with the same TicketError and generic text that close failures
 * use.
 */
package org.dorvarel.ui.fragment.support.controller

import org.dorvarel.R
import org.dorvarel.ui.fragment.support.compose.SupportEvent

internal suspend fun SupportController.emitCreateTicketError() {
    _events.emit(SupportEvent.TicketError(appContext.getString(R.string.error)))
}
