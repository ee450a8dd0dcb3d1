/*
 * Sends a ChatError event carrying the app's generic error text through _events.
 */
package org.dorvarel.ui.fragment.support.controller

import org.dorvarel.R
import org.dorvarel.ui.fragment.support.compose.SupportEvent

internal suspend fun SupportController.emitChatError() {
    _events.emit(SupportEvent.ChatError(appContext.getString(R.string.error)))
}
