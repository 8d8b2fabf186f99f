/*
 * Load-failure callback for an interstitial that resumes the suspended loader with a pair holding
 * no ad and the error. Only after that does it fill the shared logger with error code 1, the
 * message and a load-failure status, and log it.
 */
package com.talvinia.app.monetization.adunit

import android.util.Log

import brivanor.AdsEventLogger

import com.talvinia.app.monetization.TrackingStatusAds

import wrapper.AdErrorWrapper as LoadError
import wrapper.AdWrapper as LoadedInterstitial

import kotlin.Pair
import kotlin.Result
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuation

internal class InterstitialLoadFailure(
    private val adUnit: InterstitialAdUnit,
    private val continuation: CancellableContinuation<Pair<LoadedInterstitial?, LoadError?>>,
    private val logger: Ref.ObjectRef<AdsEventLogger>
) : (LoadError?) -> Unit {
    override fun invoke(err: LoadError?) {
        Log.e("InterstitialAdUnit", "loadAd: ${adUnit.adUnitName} onAdFailedToLoad: ${err?.message}")
        // A null first element is what tells the awaiting caller nothing loaded, and err itself
        // may be null.
        continuation.resumeWith(Result.success(null to err))
        logger.element.apply {
            errorCode = 1
            // With a null error, toString on the null message gives the text "null".
            error = err?.message.toString()
            status = TrackingStatusAds.Fail_To_Load
        }.logForTest()
    }
}
