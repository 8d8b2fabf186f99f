package com.talvinia.app.monetization.adgroup

import adconfig.LoadMechanism
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.appopen.AppOpenAd
import com.talvinia.app.monetization.Monetization
import com.talvinia.app.monetization.adunit.AppOpenAdUnit
import com.talvinia.app.monetization.enums.AdStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

private const val TAG = "AppOpenAdGroup"

/**
 * Groups app-open units under one name. With the Alternative mechanism they load one after
 * another, and showAds uses the first unit whose status is Ready.
 */
class AppOpenAdGroup(
    vararg ids: Pair<String, String>,
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : AdUnitGroup<AppOpenAd, AppOpenAdUnit>(
    adUnits = ids.map { (name, id) -> AppOpenAdUnit(name, id) },
    coroutineScope
) {
    override val groupName = "ads_open_resume"
    override val loadMechanism = LoadMechanism.Alternative
    override val autoLoad = true

    /** Dialog shown together with the ad */
    var dialog: Dialog? = null

    /**
     * Mode alternative
     * @param timeout maximum time (in milliseconds) allowed for the complete load operation
     */
    suspend fun loadAlternativeBlocking(context: Context, timeout: Long) {
        Log.e(TAG, "loadAlternativeBlocking")
        var remainingTimeout = timeout

        // Try each unit in sequence until one succeeds or timeout is reached
        for (adUnit in adUnits) {
            // All units share one time budget, so each attempt gets whatever the earlier ones
            // left. With 30000 ms and a first unit failing after 12000 ms, the second unit gets
            // 18000 ms.
            val startTime = System.currentTimeMillis()
            val isLoaded = adUnit.loadAd(context, remainingTimeout)
            if (isLoaded) break                 // Success, no need to try other unit

            val elapsed = System.currentTimeMillis() - startTime

            // Update remaining timeout for the next unit
            remainingTimeout = (remainingTimeout - elapsed).let {
                // A failed attempt can take longer than the budget left, so a negative remainder
                // is clamped to 0.
                if (it >= 0) it else 0
            }

            // After a failure, loading stops once 1000 ms or less remain, so a later unit never
            // starts with a near-empty budget.
            Log.e(TAG, "loadAlternative: ${adUnit.adUnitName} failed to load, remaining time = $remainingTimeout")

            // If no time left, stop trying
            if (remainingTimeout <= 1000L) {
                Log.e(TAG, "loadAlternative: timed out")
                break
            }
        }
    }


    fun showAds(
        activity: Activity,
        onAdClosed: () -> Unit,
        onNextAction: () -> Unit,
        onAdShowed: () -> Unit = {},
        onAdFailedToShow: () -> Unit = {},
        onAdImpression: () -> Unit = {},
        onAdClicked: () -> Unit = {}
    ) {
        Log.e(TAG, "showAds group:$groupName")

        // Stop if the group is disabled
        if (!anyUnitReady()) {
            Log.e(
                TAG,
                "showAds: ${adUnits.joinToString(",") { it.adUnitName }} disabled"
            )
            // Every early exit calls onNextAction so the caller's flow goes on without an ad.
            onNextAction()
            return
        }

        // Check if the group's status is ready
        if (groupStatus != AdStatus.Ready) {
            Log.e(TAG, "showAds: $groupName not ready")
            onNextAction()
            return
        }

        // Ads are not shown after a purchase or for other reasons
        if (Monetization.canShowAds()) {
            val unit = adUnits.firstOrNull { it.status == AdStatus.Ready }

            unit?.let {
                // Show the dialog together with the ad
                dialog?.setOnShowListener {
                    // onAdShowed runs when the dialog appears; the unit reports it only when no
                    // dialog is set, so it fires once.
                    onAdShowed()
                }
                dialog?.show()

                // The dialog goes away with the ad, whether it closes or fails to show.
                unit.showAd(
                    activity,
                    onNextAction,
                    { if (dialog == null) onAdShowed() },
                    { dialog?.dismiss(); onAdClosed() },
                    { onAdClicked() },
                    { dialog?.dismiss(); onAdFailedToShow() },
                    { onAdImpression() }
                )
            } ?: run {
                // If the group is Ready but no unit is, a load starts and the caller moves on.
                loadAds(activity)
                onNextAction()
            }
        } else {
            Log.e(TAG, "showAds: $groupName can show because purchased or other reason")
            onNextAction()
        }
    }

    fun loadAds(context: Context) {
        // Returning while Loading or Ready keeps a second call from starting a parallel load.
        if (groupStatus == AdStatus.Loading || groupStatus == AdStatus.Ready) {
            Log.e(TAG, "loadAds: $groupName is either loading or ready: status=${groupStatus}")
            return
        }
        Log.e(TAG, "loadAds: $groupName")

        when (loadMechanism) {
            LoadMechanism.SameTime -> {
                Log.e(TAG, "loadSameTime")
                coroutineScope.launch {
                    loadSameTime(context)
                }
            }

            LoadMechanism.Alternative -> {
                Log.e(TAG, "loadAlternative")
                coroutineScope.launch {
                    // 30000 ms covers the whole sequence, not each unit.
                    loadAlternativeBlocking(context, 30000L)
                }
            }
        }
    }
}
