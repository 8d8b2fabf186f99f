/*
 * Load-success callback for an interstitial that logs the load and attaches a paid-event listener
 * to the underlying AdMob ad, built from the context, the unit and the loaded wrapper. It then
 * resumes the suspended loader with the ad and no error.
 */
package com.talvinia.app.monetization.adunit

import android.content.Context
import android.util.Log

import app.ads.InterstitialPaidListener

import wrapper.AdErrorWrapper as LoadError
import wrapper.AdWrapper as LoadedInterstitial

import kotlin.Pair
import kotlin.Result

import kotlinx.coroutines.CancellableContinuation

internal class InterstitialLoadSuccess(
    private val adUnit: InterstitialAdUnit,
    private val continuation: CancellableContinuation<Pair<LoadedInterstitial?, LoadError?>>,
    private val context: Context
) : (LoadedInterstitial?) -> Unit {
    override fun invoke(loadedInterstitial: LoadedInterstitial?) {
        Log.i("InterstitialAdUnit", "loadAd: ${adUnit.adUnitName} onInterstitialLoad")
        loadedInterstitial?.admobAd?.onPaidEventListener = InterstitialPaidListener(context, adUnit, loadedInterstitial)
        // A null ad still resumes the caller, as (null, null), with no listener attached.
        continuation.resumeWith(Result.success(loadedInterstitial to null))
    }
}
