package org.dorvarel.ui.fragment.home

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Observes daily bonus availability and triggers auto popup scheduling.
 */
internal class DailyBonusObserver(
    private val fragment: HomeFragment
) {
    suspend fun observe() {
        // Because distinctUntilChanged runs before the filter, scheduling fires on the first true
        // and on each false-to-true change.
        BooleanFilterFlow(
            DailyBonusAvailabilityFlow(fragment.dailyBonusController.data)
                .distinctUntilChanged()
        ).collect(AutoDailyBonusCollector(fragment))
    }
}
