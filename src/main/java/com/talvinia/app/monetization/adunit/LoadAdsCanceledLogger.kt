/*
 * Logs, with its stack trace, the cancellation cause of a reward ad load for its unit.
 */
package com.talvinia.app.monetization.adunit

import android.util.Log

class LoadAdsCanceledLogger(private val adUnit: RewardAdUnit) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        Log.e("RewardAdUnit", "loadAds: ${adUnit.adUnitName} canceled: ", cause)
    }
}
