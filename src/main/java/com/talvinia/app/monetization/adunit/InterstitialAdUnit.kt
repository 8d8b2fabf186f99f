/*
 * Loads and shows one interstitial ad for a single ad unit, recording progress in the status flow
 * inherited from AdUnitBase. loadAd checks that the unit is available and that ads may be shown,
 * then, when the held ad is stale, suspends on the main dispatcher until the ad manager's load
 * callback fires or the timeout expires. showAd is meant to follow a successful load: it reads the
 * status and, only in the Ready state, hands the held AdWrapper to either the Admob path or the
 * Max path, chosen by the mediation provider setting. Both paths share a daily reset of per-unit
 * counters in SharedPreferences, a foreground check, a loading dialog and an 800 ms delay before
 * the ad is shown. Each early exit in showAd itself calls onNextAction so the caller can move on
 * without an ad.
 */
package com.talvinia.app.monetization.adunit

import adcallback.AdCallbacks
import adcontrol.AdManager
import adcontrol.AdmobShowCallback
import adcontrol.MaxShowCallback
import admobads.AdmobAdsHelper
import admobads.AdmobContentCallback
import admobads.AdmobShowRunnable
import app.ads.AdUnitBase
import app.ads.InterstitialPaidListener
import brivanor.AdsEventLogger
import android.content.Context
import android.os.Handler
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.purchase.PurchaseManager
import com.talvinia.app.firstopen.SplashInter2FloorActivity
import com.talvinia.app.monetization.Monetization
import com.talvinia.app.monetization.TrackingStatusAds
import com.talvinia.app.monetization.enums.AdStatus
import dialog.LoadingAdsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import libstatus.LibStatus
import maxads.MaxAdsHelper
import maxads.MaxRevenueListener
import maxads.MaxShowListener
import wrapper.AdWrapper
import kotlin.coroutines.resume

/**
 * Interstitial unit that keeps one loaded AdWrapper in value and tracks it through statusFlow:
 * Loading, then Loaded or Failed, then Shown after an impression.
 */
class InterstitialAdUnit(
    id: String,
    name: String,
) : AdUnitBase<AdWrapper>(id, name) {

    /**
     * Turns the callback-based loadInterstitialAd into a suspend call that resumes true when an ad
     * arrives and false when loading fails. The cont.isActive checks keep the continuation from
     * being resumed more than once, including when a callback arrives after a timeout has
     * cancelled the wait.
     */
    private suspend fun internalLoadAd(context: Context): Boolean =
        suspendCancellableCoroutine { cont ->
            // Initialize event logger
            val logger =
                AdsEventLogger(
                    context,
                    adUnitName,
                    adUnitId,
                    "INTER_TRACKING",
                ).apply {
                    errorCode = -1
                    error = ""
                }
            // On success the callback attaches a paid-event listener to the Admob ad when there is
            // one, stores the wrapper in value and marks the unit Ready. On failure it marks the
            // unit Failure and logs the error text. The returned value is used only in the log
            // line below.
            val interAds =
                AdManager
                    .getInstance()
                    .loadInterstitialAd(
                        context,
                        adUnitId,
                        AdCallbacks(
                            onAdFailedToLoad = { error ->
                                statusFlow.value = AdStatus.Failure
                                logger.error = error?.toString() ?: ""
                                logger.logForTest()
                                if (cont.isActive) cont.resume(false)
                            },
                            onInterstitialLoad = { ad ->
                                ad?.admobAd?.onPaidEventListener = InterstitialPaidListener(context, this, ad)
                                value = ad
                                statusFlow.value = AdStatus.Ready
                                if (cont.isActive) cont.resume(true)
                            },
                        ),
                    )
            Log.i("InterstitialAdUnit", "internalLoadAd - Inter ads loads  $interAds")
            // Runs when the caller's timeout cancels the wait. If no callback has moved the status
            // off Loading, the status becomes Failure, so showAd takes the failure branch instead
            // of the not-ready branch.
            cont.invokeOnCancellation {
                if (status == AdStatus.Loading) statusFlow.value = AdStatus.Failure
            }
        }

    /**
     * Loads an interstitial ad.
     */
    suspend fun loadAd(
        context: Context,
        timeoutMillis: Long = 30000,
    ): Boolean {
        Log.e("InterstitialAdUnit", "loadAd: $adUnitName $status")
        // A stopped library is only logged; loading still goes ahead.
        if (!LibStatus.isRunning(context)) {
            Log.e("InterstitialAdUnit", "Lib is STOPPED")
        }
        Log.i("InterstitialAdUnit", "loadAd start load $adUnitName $this")

        // These guards return false without changing the status, so the status keeps whatever
        // value it already had.
        if (!isAvailable()) {
            Log.e("InterstitialAdUnit", "loadAd: $adUnitName is disabled")
            return false
        }

        if (!Monetization.canShowAds()) {
            Log.e("InterstitialAdUnit", "loadAd: $adUnitName isPurchased or canShowAds = false")
            return false
        }

        val logger =
            AdsEventLogger(
                context,
                adUnitName,
                adUnitId,
                "INTER_TRACKING",
            ).apply {
                errorCode = -1
                error = ""
            }

        // Only a stale unit is reloaded. Otherwise the held ad is kept, and true is returned
        // without calling the ad manager.
        if (isStale()) {
            Log.i("InterstitialAdUnit", "loadAd: $adUnitName loading")
            // Loading is set before the wait starts, because that is the state the cancellation
            // handler in internalLoadAd checks for.
            statusFlow.value = AdStatus.Loading

            logger.apply {
                errorCode = -1
                error = ""
                this.status = TrackingStatusAds.Start_Load
            }.logForTest()

            // With the default of 30000 ms, a load that has not called back within 30 seconds is
            // cancelled. withTimeoutOrNull then yields null, which becomes false, while the
            // cancellation handler marks the status Failure.
            return withContext(Dispatchers.Main) {
                withTimeoutOrNull(timeoutMillis) { internalLoadAd(context) } ?: false
            }
        } else {
            Log.e("InterstitialAdUnit", "loadAd: $adUnitName doesn't need to be loaded")
            return true
        }
    }

    /**
     * Shows the interstitial ad.
     */
    fun showAd(
        context: SplashInter2FloorActivity,
        onAdClosed: () -> Unit,
        onNextAction: () -> Unit,
        onInterstitialShow: () -> Unit,
        onAdFailedToShow: (String?) -> Unit,
        onAdImpression: () -> Unit,
        onAdClicked: () -> Unit,
    ) {
        Log.d("InterstitialAdUnit", "showAd: $adUnitName")

        // Each guard below calls onNextAction and returns, so the caller continues its flow
        // without an ad.
        if (!isAvailable()) {
            Log.e("InterstitialAdUnit", "showAd: $adUnitName is disabled")
            onNextAction()
            return
        }

        // Purchase is checked directly here, and again inside each provider path just before
        // showing.
        if (PurchaseManager
                .getInstance()
                .isPurchased
        ) {
            Log.e("InterstitialAdUnit", "loadAd: $adUnitName isPurchased")
            onNextAction()
            return
        }

        if (!Monetization.canShowAds()) {
            Log.e("InterstitialAdUnit", "loadAd: $adUnitName isPurchased or canShowAds = false")
            onNextAction()
            return
        }

        // Only Ready leads to a show attempt. None, Loading, Failure and Shown all just call
        // onNextAction, so a unit already marked Shown is not shown again.
        when (status) {
            AdStatus.None,
            AdStatus.Loading,
            -> {
                Log.e("InterstitialAdUnit", "showAd: $adUnitName not ready")
                onNextAction()
            }

            AdStatus.Ready -> {
                val logger =
                    AdsEventLogger(context, adUnitName, adUnitId, "INTER_TRACKING")
                        .apply {
                            errorCode = -1
                            error = ""
                        }

                val adManager = AdManager.getInstance()

                val adWrapper = value
                // Wraps the caller's handlers so that a show failure sets Failure and an
                // impression sets Shown before forwarding. The other handlers are passed through
                // unchanged.
                val callbacks =
                    AdCallbacks(
                        onNextAction = onNextAction,
                        onAdClosed = onAdClosed,
                        onAdFailedToShow = { error ->
                            logger.error = error ?: ""
                            logger.logForTest()
                            statusFlow.value = AdStatus.Failure
                            onAdFailedToShow(error)
                        },
                        onAdClicked = { onAdClicked() },
                        onAdImpression = {
                            statusFlow.value = AdStatus.Shown
                            logger.logForTest()
                            onAdImpression()
                        },
                        onInterstitialShow = onInterstitialShow,
                    )

                val prefs =
                    context.getSharedPreferences("apero_ad_pref", Context.MODE_PRIVATE)
                // Milliseconds since the stored last-impression time. A missing key defaults to 0,
                // which makes this difference the full current epoch time.
                val lastShown =
                    System.currentTimeMillis() - prefs.getLong(KEY_LAST_IMPRESSION_INTERSTITIAL_TIME, 0)

                // The threshold is 0 * 1000 ms, so this branch is taken only when the stored time
                // lies ahead of the current clock and the difference is negative.
                if (lastShown < 0 * 1000L) {
                    Log.i(
                        "AperoAd",
                        "forceShowInterstitial: ignore by interval impression interstitial time"
                    )
                    callbacks.nextAction()
                } else if (adWrapper != null && adWrapper.isReady()) {
                    // Provider 0 goes to the Admob path and 1 to the Max path. Any other value
                    // matches neither branch, so none of the callbacks runs.
                    val mediationProvider = adManager.config.mediationProvider
                    // RESUMED is the lowest process lifecycle state at which either path will show
                    // the dialog and the ad.
                    val state = Lifecycle.State.RESUMED
                    when (mediationProvider) {
                        0 -> showAdmob(context, callbacks, adWrapper, state)

                        1 -> {
                            val maxHelper = MaxAdsHelper.getInstance()
                            val maxAd = adWrapper.maxAd
                            val showCallback = MaxShowCallback(callbacks, adWrapper)
                            // Setting the counter to 3 means the pre-increment below makes it 4,
                            // so the showCount >= 3 check passes on this call.
                            maxHelper.showCount = 3
                            // The first-open flag in setting.pref is shared with the Admob path.
                            // Whichever path runs first stamps its own start time and sets the
                            // flag. A provider file with no stamp reads the current time as its
                            // default, so its daily reset does not fire.
                            if (!context.getSharedPreferences("setting.pref", 0).getBoolean("IS_FIRST_OPEN", false)) {
                                context.getSharedPreferences("setting_applovin.pref", 0).edit()
                                    .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply()
                                context.getSharedPreferences("setting.pref", 0).edit()
                                    .putBoolean("IS_FIRST_OPEN", true).apply()
                            } else {
                                // Reset the per-unit show counters once a day
                                val firstTime = context.getSharedPreferences("setting_applovin.pref", 0)
                                    .getLong("KEY_FIRST_TIME", System.currentTimeMillis())
                                // 86400000 ms is 24 hours. For example, a stamp written at 08:00
                                // causes a clear on the first call at or after 08:00 the next day,
                                // and a fresh stamp is then written.
                                if (System.currentTimeMillis() - firstTime >= 86400000L) {
                                    context.getSharedPreferences("setting_applovin.pref", 0).edit().clear().apply()
                                    context.getSharedPreferences("setting_applovin.pref", 0).edit()
                                        .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply()
                                }
                            }
                            if (PurchaseManager.getInstance().isPurchased) {
                                showCallback.onNotShown()
                            } else if (maxAd != null && maxAd.isReady) {
                                // Both listeners are attached before the delayed show is posted,
                                // so they are in place when the ad opens.
                                maxAd.setRevenueListener(MaxRevenueListener(context, 0))
                                maxAd.setListener(MaxShowListener(maxHelper, context, showCallback, maxAd))
                                val maxAdUnitId = maxAd.adUnitId
                                // The count stored under this ad unit id must be below 100. The
                                // daily clear above removes it, and a missing count reads as 0.
                                if (context.getSharedPreferences("setting_applovin.pref", 0).getInt(maxAdUnitId, 0) < 100) {
                                    if (++maxHelper.showCount >= 3) {
                                        // The dialog and the ad are shown only while the process
                                        // is at least RESUMED, that is, in the foreground;
                                        // otherwise the ad is reported as not shown.
                                        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(state)) {
                                            try {
                                                // Any dialog still showing from an earlier attempt
                                                // is dismissed before a new non-cancelable one
                                                // replaces it.
                                                val dialog = maxHelper.loadingDialog
                                                if (dialog != null && dialog.isShowing) {
                                                    maxHelper.loadingDialog.dismiss()
                                                }
                                                maxHelper.loadingDialog = LoadingAdsDialog(context)
                                                try {
                                                    // If the pre-show hook or showing the dialog throws,
                                                    // the ad is reported as not shown and the method
                                                    // returns before the delayed show is posted.
                                                    callbacks.beforeShow()
                                                    maxHelper.loadingDialog.setCancelable(false)
                                                    maxHelper.loadingDialog.show()
                                                } catch (e: Exception) {
                                                    showCallback.onNotShown()
                                                    return
                                                }
                                            } catch (e: Exception) {
                                                // Any other failure while setting up the dialog
                                                // clears the helper's reference, but the delayed
                                                // show below still runs.
                                                maxHelper.loadingDialog = null
                                                e.printStackTrace()
                                            }
                                            // Handler() binds to the calling thread's Looper, so
                                            // showAd must run on a thread that has one. The ad
                                            // appears 800 ms after the loading dialog.
                                            Handler().postDelayed({ maxAd.showAd() }, 800L)
                                        } else {
                                            showCallback.onNotShown()
                                        }
                                        // The counter is reset after each attempt, whether or not
                                        // the process was in the foreground.
                                        maxHelper.showCount = 0
                                    } else {
                                        // Dismissal errors are printed and ignored, so the
                                        // not-shown report still happens.
                                        val dialog = maxHelper.loadingDialog
                                        if (dialog != null) {
                                            try {
                                                dialog.dismiss()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                        showCallback.onNotShown()
                                    }
                                } else {
                                    showCallback.onNotShown()
                                }
                            } else {
                                showCallback.onNotShown()
                            }
                        }
                    }
                } else {
                    Log.e("AperoAd", "forceShowInterstitial: ApInterstitialAd is not ready")
                    callbacks.nextAction()
                }
            }

            AdStatus.Failure -> {
                Log.e("InterstitialAdUnit", "showAd: $adUnitName failed to load")
                onNextAction()
            }

            AdStatus.Shown -> {
                Log.e("InterstitialAdUnit", "showAd: $adUnitName already shown")
                onNextAction()
            }
        }
    }

    /**
     * Admob counterpart of the Max branch in showAd. It uses its own setting_admod.pref file for
     * the daily reset and the per-unit counts, and the callbacks built in showAd reach the ad
     * through AdmobShowCallback.
     */
    private fun showAdmob(
        context: SplashInter2FloorActivity,
        callbacks: AdCallbacks,
        adWrapper: AdWrapper,
        state: Lifecycle.State,
    ) {
        val showCallback = AdmobShowCallback(callbacks, context, adWrapper)
        val admobHelper = AdmobAdsHelper.getInstance()
        val admobAd = adWrapper.admobAd
        // As in the Max path, the pre-increment below turns 3 into 4, so the showCount >= 3 check
        // passes.
        admobHelper.showCount = 3
        if (!context.getSharedPreferences("setting.pref", 0).getBoolean("IS_FIRST_OPEN", false)) {
            context.getSharedPreferences("setting_admod.pref", 0).edit()
                .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply()
            context.getSharedPreferences("setting.pref", 0).edit()
                .putBoolean("IS_FIRST_OPEN", true).apply()
        } else {
            // Reset the per-unit show counters once a day
            val firstTime = context.getSharedPreferences("setting_admod.pref", 0)
                .getLong("KEY_FIRST_TIME", System.currentTimeMillis())
            if (System.currentTimeMillis() - firstTime >= 86400000L) {
                context.getSharedPreferences("setting_admod.pref", 0).edit().clear().apply()
                context.getSharedPreferences("setting_admod.pref", 0).edit()
                    .putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply()
            }
        }
        // A purchase made after the status check, or a wrapper with no Admob ad, ends in
        // onNotShown without touching the dialog.
        if (PurchaseManager.getInstance().isPurchased) {
            showCallback.onNotShown()
        } else if (admobAd == null) {
            showCallback.onNotShown()
        } else {
            // The content callback is assigned before the delayed show is posted, so it is in
            // place when the ad opens.
            admobAd.fullScreenContentCallback =
                AdmobContentCallback(context, admobHelper, showCallback, admobAd)
            val adsId = admobAd.adUnitId
            // This is the same limit of 100 per unit as in the Max path, read from the Admob
            // preference file that the daily reset clears.
            if (context.getSharedPreferences("setting_admod.pref", 0).getInt(adsId, 0) < 100) {
                if (++admobHelper.showCount >= 3) {
                    if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(state)) {
                        try {
                            val dialog = admobHelper.loadingDialog
                            // Unlike the Max path, a failed dismissal is caught here, so a new
                            // dialog is still created.
                            if (dialog != null && dialog.isShowing) {
                                try {
                                    admobHelper.loadingDialog.dismiss()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            admobHelper.loadingDialog = LoadingAdsDialog(context)
                            // Cancelable is set before beforeShow runs. If the hook or the show
                            // call throws, the ad is reported as not shown and the delayed show is
                            // skipped.
                            admobHelper.loadingDialog.setCancelable(false)
                            try {
                                showCallback.callback.beforeShow()
                                admobHelper.loadingDialog.show()
                            } catch (e: Exception) {
                                showCallback.onNotShown()
                                return
                            }
                        } catch (e: Exception) {
                            admobHelper.loadingDialog = null
                            e.printStackTrace()
                        }
                        // The runnable receives the helper, the callback and the ad, and it runs
                        // 800 ms later on the calling thread's Looper.
                        Handler().postDelayed(AdmobShowRunnable(admobHelper, context, showCallback, admobAd, 0), 800L)
                    } else {
                        showCallback.onNotShown()
                    }
                    admobHelper.showCount = 0
                } else {
                    val dialog = admobHelper.loadingDialog
                    if (dialog != null) {
                        try {
                            dialog.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    showCallback.onNotShown()
                }
            } else {
                showCallback.onNotShown()
            }
        }
    }

    companion object {
        /**
         * Preference key for the last interstitial impression time, which showAd reads from
         * apero_ad_pref.
         */
        private const val KEY_LAST_IMPRESSION_INTERSTITIAL_TIME = "KEY_LAST_IMPRESSION_INTERSTITIAL_TIME"
    }

}
