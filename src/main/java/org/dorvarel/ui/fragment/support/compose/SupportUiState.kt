package org.dorvarel.ui.fragment.support.compose

/**
 * Everything the support screen shows, one value per section.
 */
internal data class SupportUiState(
    val tabIdx: Int,
    val categories: List<String>,
    val faq: SupportFaqState,
    val chat: SupportChatState,
    val feedback: SupportFeedbackState,
    val ticketList: SupportTicketListState,
    val ticketDetail: SupportTicketDetailState,
    val myData: MyDataState,
)
