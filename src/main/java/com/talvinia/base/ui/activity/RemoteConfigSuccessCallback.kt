/*
 * Callable bound to a BaseActivityV2 that, when invoked while the activity's remoteConfigFetched
 * flag is false, logs a fetch-success event, variant 2 if the completeSplash preference is set and
 * 1 otherwise, then calls markConfigLoaded. Once that sets the flag, later calls do nothing until
 * setupRemoteConfig resets it.
 */
package com.talvinia.base.ui.activity

import analytics.AnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.bratatro.plantdetect.plantidentifier.App
import androidx.viewbinding.ViewBinding

internal class RemoteConfigSuccessCallback<V : ViewBinding>(
    private val activity: BaseActivityV2<V>
) : () -> Unit {

    override fun invoke() {
        if (!activity.remoteConfigFetched) {
            if (App.sharePreference.getBoolean(false, "completeSplash")) {
                AnalyticsHolder.firebaseAnalytics=FirebaseAnalytics.getInstance(activity)
                AnalyticsHolder.firebaseAnalytics?.logEvent("FETCH_REMOTE_CONFIG_SUCCESS_2".take(40),
                    null
                )
            } else {
                AnalyticsHolder.firebaseAnalytics=FirebaseAnalytics.getInstance(activity)
                AnalyticsHolder.firebaseAnalytics?.logEvent("FETCH_REMOTE_CONFIG_SUCCESS_1".take(40),
                    null
                )
            }
            activity.markConfigLoaded()
        }
    }
}
