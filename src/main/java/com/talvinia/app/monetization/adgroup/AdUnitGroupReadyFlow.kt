/*
 * A cold flow: each collect builds a new combine and subscribes to every source again. For
 * example, latest values [false, true, false] emit true, and [false, false] emit false.
 */
package com.talvinia.app.monetization.adgroup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Emits true when the latest value of at least one source is true.
 * Waits for all flows to emit before starting combination.
 */
internal class AdUnitGroupReadyFlow(
    private val flows: Array<out Flow<Boolean>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing is emitted until every source has emitted once. After that, each source emission
        // yields a value, even an unchanged one.
        combine(*flows) { latest ->
            latest.any { it }
        }.collect(collector)
    }
}
