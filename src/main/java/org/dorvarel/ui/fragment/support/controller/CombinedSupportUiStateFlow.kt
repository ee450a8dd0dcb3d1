/*
 * Merges eight section flows into one SupportUiState stream through the coroutines library's
 * internal combine routine. That routine emits once every source flow has produced a value, and
 * again whenever any of them changes. Values are read back by array position, so callers must pass
 * the flows in this order: tab index, categories, FAQ, chat, feedback, ticket list, ticket detail,
 * my data. The file-level suppression permits the internal API and the unchecked cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package org.dorvarel.ui.fragment.support.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

import org.dorvarel.ui.fragment.support.compose.MyDataState
import org.dorvarel.ui.fragment.support.compose.SupportChatState
import org.dorvarel.ui.fragment.support.compose.SupportFaqState
import org.dorvarel.ui.fragment.support.compose.SupportFeedbackState
import org.dorvarel.ui.fragment.support.compose.SupportTicketDetailState
import org.dorvarel.ui.fragment.support.compose.SupportTicketListState
import org.dorvarel.ui.fragment.support.compose.SupportUiState

// Combines the eight section flows into a single SupportUiState, in the fixed order of the array.
internal class CombinedSupportUiStateFlow(private val flows: Array<Flow<*>>) : Flow<SupportUiState> {
    override suspend fun collect(collector: FlowCollector<SupportUiState>) {
        // The factory sizes the latest-values array from flows.size, so fewer than eight flows
        // makes the higher indices fail.
        collector.combineInternal(flows, { arrayOfNulls(flows.size) }, { arrayOfAny ->
            val tabIdx = arrayOfAny[0] as Int
            // This cast is unchecked, so a wrong element type surfaces only when an item is read.
            val categories = arrayOfAny[1] as List<String>
            val faq = arrayOfAny[2] as SupportFaqState
            val chat = arrayOfAny[3] as SupportChatState
            val feedback = arrayOfAny[4] as SupportFeedbackState
            val ticketList = arrayOfAny[5] as SupportTicketListState
            val ticketDetail = arrayOfAny[6] as SupportTicketDetailState
            val myData = arrayOfAny[7] as MyDataState
            emit(
                SupportUiState(
                    tabIdx = tabIdx,
                    categories = categories,
                    faq = faq,
                    chat = chat,
                    feedback = feedback,
                    ticketList = ticketList,
                    ticketDetail = ticketDetail,
                    myData = myData,
                )
            )
        })
    }
}
