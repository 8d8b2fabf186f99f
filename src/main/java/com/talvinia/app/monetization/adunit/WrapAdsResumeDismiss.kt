/*
 * Dismiss callback that first touches the shared WrapAdsResume instance and then sets the flag
 * disabling the resume app-open ad. Only after both does it call onDismissed.
 */
package com.talvinia.app.monetization.adunit

import com.talvinia.app.monetization.AppOpenController
import com.talvinia.app.monetization.WrapAdsResume

internal class WrapAdsResumeDismiss(
    private val onDismissed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // makes sure the lazily created shared instance exists
        WrapAdsResume.instance
        AppOpenController.isDisableShowAdOpenResumeOnGoToOuter = true
        onDismissed()
    }
}
