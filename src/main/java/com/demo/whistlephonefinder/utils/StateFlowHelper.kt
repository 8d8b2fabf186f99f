/*
 * Runs the callback whenever the native popup ad group reports failure or no ad.
 */
package com.demo.whistlephonefinder.utils

import ads.AdGroups
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object StateFlowHelper {
    private val scope = CoroutineScope(Dispatchers.Default)
    fun observeNativePopupStatus(callback: () -> Unit) {
        // Each call starts its own collector on one shared scope.
        scope.launch {
            AdGroups.nativePopupGroup.statusFlow.collect(
                AdStatusCollector(callback)
            )
        }
    }
}
