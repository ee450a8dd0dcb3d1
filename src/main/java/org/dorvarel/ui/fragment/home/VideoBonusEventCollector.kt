/*
 * Sends each home video bonus event to the fragment: collect events open the collect dialog with
 * the event's amount, and message events show a short snackbar from a string resource.
 */
package org.dorvarel.ui.fragment.home

import kotlinx.coroutines.flow.FlowCollector
import org.dorvarel.ui.fragment.home.controller.HomeVideoBonusEvent
import org.dorvarel.utils.SnackbarHelper

/**
 * Handles one video bonus event.
 */
internal class VideoBonusEventCollector(
    private val fragment: HomeFragment
) : FlowCollector<HomeVideoBonusEvent> {
    override suspend fun emit(value: HomeVideoBonusEvent) {
        // In the message branch, requireContext throws if the fragment is detached when the event
        // is emitted.
        when (value) {
            is HomeVideoBonusEvent.ShowCollectDialog -> fragment.showHomeVideoCollectDialog(value.amount)
            is HomeVideoBonusEvent.ShowMessage -> SnackbarHelper.showShort(fragment.requireContext(), value.messageResId)
        }
    }
}
