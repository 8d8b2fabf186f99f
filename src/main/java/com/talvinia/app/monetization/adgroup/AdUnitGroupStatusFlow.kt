/*
 * A cold flow whose collect starts a new combine each time. The combined status comes from
 * combineStatus, reached through AdUnitGroup's companion scope and applied to the latest statuses
 * as a list. Collection ends only after every source completes or the collector is cancelled.
 */
package com.talvinia.app.monetization.adgroup

import com.talvinia.app.monetization.enums.AdStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines N AdStatus flows using the provided combiner, emitting the combined status
 * whenever any source changes — same as kotlinx combine() behavior.
 */
internal class AdUnitGroupStatusFlow(
    private val flows: Array<out Flow<AdStatus>>,
    private val combiner: AdUnitGroup<*, *>,
) : Flow<AdStatus> {
    override suspend fun collect(collector: FlowCollector<AdStatus>) {
        // latest holds the newest status of each flow in the order of flows. toList keeps that
        // order for combineStatus. Equal consecutive results are not filtered out.
        combine(*flows) { latest ->
            with(AdUnitGroup) { latest.toList().combineStatus() }
        }.collect(collector)
    }
}
