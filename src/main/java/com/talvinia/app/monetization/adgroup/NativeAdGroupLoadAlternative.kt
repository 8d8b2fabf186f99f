/*
 * Tries the native units in list order and stops at the first whose loadAd2 reports success. Each
 * load marks the group loaded and forwards the result to onLoaded.
 */
package com.talvinia.app.monetization.adgroup

import android.app.Activity

// one by one
private suspend fun NativeAdGroup.loadAlternative(activity: Activity) {
    for (adUnit in adUnits) {
        val isSuccess = adUnit.loadAd2(
            activity,
            onError = onError
        ) {
            isLoaded.value = true
            onLoaded(it)
        }
        if (isSuccess) break
    }
}
