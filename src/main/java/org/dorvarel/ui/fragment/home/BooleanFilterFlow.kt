package org.dorvarel.ui.fragment.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only `true` values from the upstream stream.
 */
internal class BooleanFilterFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    /**
     * Each collect starts a fresh upstream collection, and the filter holds no state.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanFilterCollector(collector))
    }
}
