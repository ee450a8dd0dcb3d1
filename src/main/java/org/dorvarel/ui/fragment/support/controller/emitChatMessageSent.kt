/*
 * Sends a ChatMessageSent event, passing the caller's dialog flag through unchanged.
 */
package org.dorvarel.ui.fragment.support.controller

import org.dorvarel.ui.fragment.support.compose.SupportEvent

internal suspend fun SupportController.emitChatMessageSent(shouldShowDialog: Boolean) {
    _events.emit(SupportEvent.ChatMessageSent(shouldShowDialog))
}
