package com.demo.whistlephonefinder.utils

import com.talvinia.app.monetization.enums.AdStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class AdStatusCollector(
    private val callback: () -> Unit
) : FlowCollector<AdStatus> {

    // Runs the callback on the main thread once the ad has failed or is not loaded.
    override suspend fun emit(value: AdStatus) {
        // Other statuses are ignored. The callback can run again for every later Failure or None
        // emission.
        if (value == AdStatus.Failure || value == AdStatus.None) {
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }
}
