/*
 * Reacts to daily quest events on the home fragment: error events show a short snackbar from the
 * event's string resource, while claimable-notification events are accepted and nothing happens.
 */
package org.dorvarel.ui.fragment.home

import kotlinx.coroutines.flow.FlowCollector
import org.dorvarel.ui.fragment.home.controller.HomeDailyQuestEvent
import org.dorvarel.utils.SnackbarHelper

/**
 * Applies side effects for one daily quest event.
 */
internal class DailyQuestEventCollector(
    private val fragment: HomeFragment
) : FlowCollector<HomeDailyQuestEvent> {
    override suspend fun emit(value: HomeDailyQuestEvent) {
        when (value) {
            is HomeDailyQuestEvent.ShowError -> {
                // requireContext throws if the fragment is not attached to a context when this
                // event arrives.
                SnackbarHelper.showShort(fragment.requireContext(), value.messageResId)
            }
            is HomeDailyQuestEvent.ShowClaimableNotification -> {
            }
        }
    }
}
