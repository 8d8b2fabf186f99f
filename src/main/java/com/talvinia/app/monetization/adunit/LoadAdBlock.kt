/*
 * Loads a rewarded ad for a RewardAdUnit, retrying failed attempts inside one overall time limit.
 * On success it stores the ad, stamps the time and sets Ready; on timeout or after all attempts
 * fail it sets Failure.
 */
package com.talvinia.app.monetization.adunit

import android.content.Context
import com.talvinia.app.monetization.enums.AdStatus
import kotlinx.coroutines.withTimeoutOrNull
import wrapper.RewardedAdWrapper

class LoadAdBlock(
    val timeoutMillis: Long,
    val adUnit: RewardAdUnit,
    val retries: Int,
    val context: Context,
) {
    suspend fun run(): Boolean {
        // The timeout covers all attempts together. If it expires, the running attempt is
        // cancelled and the result is null.
        val newAd = withTimeoutOrNull(timeoutMillis) {
            loadWithRetries()
        }
        if (newAd != null) {
            adUnit.value = newAd
            adUnit.timestamp = System.currentTimeMillis()
            adUnit.statusFlow.value = AdStatus.Ready
            return true
        } else {
            adUnit.statusFlow.value = AdStatus.Failure
            return false
        }
    }

    // Tries once, then up to `retries` more times until an ad comes back.
    private suspend fun loadWithRetries(): RewardedAdWrapper? {
        // With retries = 2, loadOnce runs at most three times and stops at the first non-null ad.
        var remaining = retries
        var result = RewardAdUnit.Companion.loadOnce(adUnit, context)
        while (result.second == null && remaining > 0) {
            result = RewardAdUnit.Companion.loadOnce(adUnit, context)
            remaining--
        }
        return result.second
    }

}
