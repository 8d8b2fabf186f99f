/*
 * Tries the group's ad units one at a time, in iteration order, until one loads, with all attempts
 * sharing one time budget. Each failed attempt subtracts its elapsed wall time from the remaining
 * budget, clamped at zero, and the next unit gets what is left. It stops on a successful load,
 * when the units run out, or when the budget is spent; an empty group does nothing.
 */
package com.talvinia.app.monetization.adgroup

import android.content.Context
import android.util.Log

class LoadAlternativeAction(
    val timeout: Long,
    val group: InterstitialAdGroup,
    val context: Context
) {
    suspend fun run() {
        var isLoaded: Boolean
        var timeoutRemaining: Long = timeout
        var start: Long
        var i = group.adUnits.iterator()

        if (i.hasNext()) {
            var adUnit = i.next()
            start = System.currentTimeMillis()
            isLoaded = adUnit.loadAd(context, timeoutRemaining)
            while (!isLoaded) {
                timeoutRemaining -= System.currentTimeMillis() - start

                if (timeoutRemaining < 0) {
                    timeoutRemaining = 0L
                }

                Log.e("InterstitialAdGroup", "loadAlternative: ${adUnit.adUnitName} failed to load, remaining time = $timeoutRemaining")

                // With timeout 5000 and a first attempt that fails after 4200 ms, 800 remains, so
                // no further unit is tried.
                if (timeoutRemaining <= 1000L) {
                    Log.e("InterstitialAdGroup", "loadAlternative: timed out")
                    break
                }

                if(i.hasNext()) {
                    adUnit = i.next()
                } else {
                    break
                }
                start = System.currentTimeMillis()
                isLoaded = adUnit.loadAd(context, timeoutRemaining)
            }
        }
    }
}
