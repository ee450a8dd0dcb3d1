/*
 * Sends FeedbackSent from pendingFeedbackType and pendingFeedbackEmail, so both fields must be set
 * before this is called.
 */
package org.dorvarel.ui.fragment.support.controller

import org.dorvarel.ui.fragment.support.compose.SupportEvent

internal suspend fun SupportController.emitFeedbackSent() {
    _events.emit(SupportEvent.FeedbackSent(pendingFeedbackType, pendingFeedbackEmail))
}
