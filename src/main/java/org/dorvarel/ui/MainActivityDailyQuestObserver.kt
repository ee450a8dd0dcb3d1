/*
 * Shows the home daily-quest controller's events as snackbars on MainActivity while the activity
 * is at least started. Errors get a plain short snackbar, and a claimable quest gets a snackbar
 * whose action calls back into the same controller to claim it.
 */
package org.dorvarel.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.dorvarel.R
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.fragment.home.controller.HomeDailyQuestController
import org.dorvarel.ui.fragment.home.controller.HomeDailyQuestEvent
import org.dorvarel.utils.SnackbarHelper

internal fun MainActivity.bindDailyQuestEvents(
    homeDailyQuestController: HomeDailyQuestController,
    userService: UserService
) {
    lifecycleScope.launch {
        // Collection is cancelled when the activity drops below STARTED and restarts from a fresh
        // collect when it returns, so no snackbar is attempted while stopped.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            homeDailyQuestController.events.collect { event ->
                when (event) {
                    is HomeDailyQuestEvent.ShowError -> {
                        SnackbarHelper.showShort(this@bindDailyQuestEvents, event.messageResId)
                    }

                    is HomeDailyQuestEvent.ShowClaimableNotification -> {
                        SnackbarHelper.showShortWithAction(
                            activity = this@bindDailyQuestEvents,
                            messageResId = R.string.home_daily_quests_complete_notification,
                            actionLabelResId = R.string.home_daily_quests_claim_reward
                        ) {
                            // Runs only if the user taps the action, and claims the quest id
                            // captured from this particular event.
                            homeDailyQuestController.claim(event.questId, userService)
                        }
                    }
                }
            }
        }
    }
}
