package org.dorvarel.domain.quest

import org.dorvarel.bus.NavigateMessage

/** Where a daily quest leads the user. */
sealed class DailyQuestDestination {
    /** No destination. */
    data object None : DailyQuestDestination()

    /**
     * Navigate to the given target.
     */
    data class Navigate(
        val target: NavigateMessage.Target,
    ) : DailyQuestDestination()

    /**
     * Play a rewarded video.
     */
    data object TriggerVideoReward : DailyQuestDestination()

    /**
     * Show the daily bonus.
     */
    data object ShowDailyBonus : DailyQuestDestination()
}
