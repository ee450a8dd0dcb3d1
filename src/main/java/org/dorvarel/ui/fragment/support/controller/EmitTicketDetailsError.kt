/*
 * Reports failed ticket-detail loading as a TicketError event carrying the generic error string.
 */
package org.dorvarel.ui.fragment.support.controller

import org.dorvarel.R
import org.dorvarel.ui.fragment.support.compose.SupportEvent

internal suspend fun SupportController.emitTicketDetailsError() {
    _events.emit(SupportEvent.TicketError(appContext.getString(R.string.error)))
}
