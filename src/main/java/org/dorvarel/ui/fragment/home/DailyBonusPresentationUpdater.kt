package org.dorvarel.ui.fragment.home

/**
 * Schedules auto daily bonus presentation unless the tour blocks it.
 */
internal class DailyBonusPresentationUpdater(
    private val isTourBlockingDailyBonus: Boolean,
    private val fragment: HomeFragment
) {
    suspend fun update() {
        // While the tour blocks it, this call schedules nothing and queues no retry.
        if (isTourBlockingDailyBonus) return
        fragment.tryScheduleAutoDailyBonusPresentation()
    }
}
