/*
 * Models one-off support outcomes: feedback, ticket and chat successes or failures, ticket
 * closing, and a request to open the create-ticket dialog with its categories.
 */
package org.dorvarel.ui.fragment.support.compose

/**
 * Sealed, so a when over these events must cover every subtype or use an else branch.
 */
internal sealed class SupportEvent {
    data class FeedbackSent(
        val messageType: String?,
        val email: String?,
    ) : SupportEvent()

    data class FeedbackError(
        val message: String,
    ) : SupportEvent()

    data class TicketCreated(
        val chatId: String,
    ) : SupportEvent()

    data class TicketError(
        val message: String,
    ) : SupportEvent()

    data class ChatMessageSent(
        val showDialog: Boolean,
    ) : SupportEvent()

    data class ChatError(
        val message: String,
    ) : SupportEvent()

    data class TicketClosed(
        val chatId: String,
    ) : SupportEvent()

    data class OpenCreateTicketDialog(
        val categoryIds: List<String>,
        val categoryNames: List<String>,
    ) : SupportEvent()
}
