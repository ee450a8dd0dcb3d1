/*
 * Sends a FeedbackError event holding the generic error string, which is resolved from appContext
 * each time it is emitted.
 */
package org.dorvarel.ui.fragment.support.controller

import org.dorvarel.R
import org.dorvarel.ui.fragment.support.compose.SupportEvent

internal suspend fun SupportController.emitFeedbackError() {
    _events.emit(SupportEvent.FeedbackError(appContext.getString(R.string.error)))
}
