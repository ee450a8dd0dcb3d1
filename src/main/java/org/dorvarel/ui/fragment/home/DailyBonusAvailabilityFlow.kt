/*
 * Adapts a flow of nullable daily bonus data into a Boolean availability flow, and leaves the
 * per-value conversion to DailyBonusAvailabilityMapper.
 */
package org.dorvarel.ui.fragment.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.dorvarel.ui.fragment.dailybonus.model.DailyBonusData

/**
 * Converts daily bonus source to boolean availability stream.
 */
internal class DailyBonusAvailabilityFlow(
    private val upstream: Flow<DailyBonusData?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts a new upstream collection with its own mapper wrapped around
        // the given collector.
        upstream.collect(DailyBonusAvailabilityMapper(collector))
    }
}
