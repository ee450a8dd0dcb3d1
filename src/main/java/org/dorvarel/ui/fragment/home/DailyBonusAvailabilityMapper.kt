/*
 * Turns each nullable daily bonus value into true when at least one bonus is AVAILABLE, or false
 * otherwise, and forwards that result to the wrapped collector.
 */
package org.dorvarel.ui.fragment.home

import kotlinx.coroutines.flow.FlowCollector
import org.dorvarel.ui.fragment.dailybonus.model.DailyBonusData
import org.dorvarel.ui.fragment.dailybonus.model.DailyBonusState

/**
 * Maps daily bonus data to availability boolean; missing data counts as unavailable.
 */
internal class DailyBonusAvailabilityMapper(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<DailyBonusData?> {
    override suspend fun emit(value: DailyBonusData?) {
        // Null data and an empty bonus list both yield false, because orEmpty gives an empty list
        // and any on it is false.
        val hasAvailable = value?.bonuses.orEmpty().any { bonus ->
            bonus.state == DailyBonusState.AVAILABLE
        }
        collector.emit(hasAvailable)
    }
}
