package org.dorvarel.ui.fragment.home.controller

import androidx.annotation.StringRes

/**
 * One-off daily quest events for the screens to show.
 */
sealed interface HomeDailyQuestEvent {
    data class ShowError(@StringRes val messageResId: Int) : HomeDailyQuestEvent

    /** The quest was completed and its reward can be claimed; sent once per quest. */
    data class ShowClaimableNotification(val questId: String) : HomeDailyQuestEvent
}
