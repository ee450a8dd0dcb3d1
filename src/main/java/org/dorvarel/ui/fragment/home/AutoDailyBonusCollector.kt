package org.dorvarel.ui.fragment.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Triggers fragment-level auto daily bonus scheduling for each emitted value.
 */
internal class AutoDailyBonusCollector(
    private val fragment: HomeFragment
) : FlowCollector<Boolean> {
    /**
     * The value is ignored; upstream filtering decides when scheduling is attempted.
     */
    override suspend fun emit(value: Boolean) {
        fragment.tryScheduleAutoDailyBonusPresentation()
    }
}
