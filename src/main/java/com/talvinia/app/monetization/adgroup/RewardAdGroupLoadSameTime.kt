/*
 * Loads a single reward unit, discarding the success value; unlike its neighbours, this is not a
 * group extension.
 */
package com.talvinia.app.monetization.adgroup

import android.content.Context
import com.talvinia.app.monetization.adunit.RewardAdUnit

private suspend fun loadSameTime(
    rewardAdUnit: RewardAdUnit,
    context: Context
) {
    rewardAdUnit.loadAd(context)
}
