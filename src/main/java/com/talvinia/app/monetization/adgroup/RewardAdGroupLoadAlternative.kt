/*
 * Loads reward units in list order and stops at the first unit whose loadAd returns true.
 */
package com.talvinia.app.monetization.adgroup

import android.content.Context

// one by one
private suspend fun RewardAdGroup.loadAlternative(context: Context) {
    for (rewardAdUnit in adUnits) {
        val isSuccess = rewardAdUnit.loadAd(context)
        if (isSuccess) break
    }
}
