/*
 * Error callback that accepts an AdError and does nothing with it.
 */
package com.talvinia.app.monetization.adgroup

import com.google.android.gms.ads.AdError

class ShowAdsIgnoreError : (AdError) -> Unit {
    override fun invoke(it: AdError){}
}
