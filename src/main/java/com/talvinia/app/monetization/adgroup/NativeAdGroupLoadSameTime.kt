/*
 * Loads one given native unit, marking the group loaded and forwarding the result to onLoaded; the
 * success value from loadAd2 is ignored.
 */
package com.talvinia.app.monetization.adgroup

import android.app.Activity
import com.talvinia.app.monetization.adunit.NativeAdUnit

private suspend fun NativeAdGroup.loadSameTime(adUnit: NativeAdUnit, activity: Activity) {
    adUnit.loadAd2(
        activity,
        onError = onError
    ) {
        isLoaded.value = true
        onLoaded(it)
    }
}
