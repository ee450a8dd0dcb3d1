package org.dorvarel.ui.fragment.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters `false` values and forwards only `true` to downstream collector.
 */
internal class BooleanFilterCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    /**
     * False values are dropped without emitting, so downstream sees only true.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
