/*
 * Handles a failed reward-ad show by logging the group name and error message, then passing the
 * same error to onFailed. A null error logs its message as null rather than skipping the call.
 */
package com.talvinia.app.monetization.adgroup

import wrapper.AdErrorWrapper
import android.util.Log

private class RewardAdGroupShowAdFailed(
    val group: RewardAdGroup,
    val onFailed: (AdErrorWrapper?) -> Unit
) : (AdErrorWrapper?) -> Unit {
    override fun invoke(error: AdErrorWrapper?) {
        Log.e("RewardAdGroup", "showAd: ${group.groupName} onAdFailedToShow: ${error?.message}")
        onFailed(error)
    }
}
