/*
 * Reports failed category loading with the same TicketError event and generic text as ticket
 * failures.
 */
package org.dorvarel.ui.fragment.support.controller

import org.dorvarel.R
import org.dorvarel.ui.fragment.support.compose.SupportEvent

internal suspend fun SupportController.emitSupportCategoriesError() {
    _events.emit(SupportEvent.TicketError(appContext.getString(R.string.error)))
}
