/*
 * Holds the interstitial units built from the name/id pairs, in pair order, and decides on each
 * show request whether to show one or go straight to onNextAction. showAds first counts the call
 * in shared preferences, then checks three gates in turn: some unit is ready, the cooldown flag is
 * off, and the group status is Ready. Only when all three pass does the first Ready unit show its
 * ad. Otherwise onNextAction is called once and the method returns. loadAds starts background
 * loading in coroutineScope unless the group is already loading or ready.
 */
package com.talvinia.app.monetization.adgroup

import adconfig.LoadMechanism
import wrapper.AdWrapper
import android.content.Context
import android.util.Log
import com.talvinia.app.firstopen.SplashInter2FloorActivity
import com.talvinia.app.monetization.adunit.InterstitialAdUnit
import com.talvinia.app.monetization.enums.AdStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

private const val TAG = "InterstitialAdGroup"

class InterstitialAdGroup(
    ids: Array<Pair<String, String>>,
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : AdUnitGroup<AdWrapper, InterstitialAdUnit>(
    adUnits = ids.map { (name, id) -> InterstitialAdUnit(name, id) },
    coroutineScope
) {
    override val groupName = "inter_splash_2floor"
    override val loadMechanism = LoadMechanism.Alternative
    override val autoLoad = true

    val cooldownMillis: Long = 0
    // Writable flag behind the read-only cooldown view; while it is true, showAds skips straight
    // to onNextAction.
    val mutableCooldown = MutableStateFlow(false)
    val cooldown: StateFlow<Boolean> = mutableCooldown.asStateFlow()

    fun showAds(
        context: SplashInter2FloorActivity,
        onAdClosed: () -> Unit,
        onNextAction: () -> Unit,
        onInterstitialShow: () -> Unit = {},
        onAdFailedToShow: (Any?) -> Unit = {},
        onAdImpression: () -> Unit = {},
        onAdClicked: () -> Unit = {},
        ignoreCooldown: Boolean?
    ) {

        Log.e(TAG, "showAds group:$groupName")

        // Increase the total show count for this group
        val sharedPref = context.getSharedPreferences(
            "panda_pref",
            Context.MODE_PRIVATE
        )
        // The count goes up before any gate is checked, so calls that end without an ad are
        // counted too; a stored 2 becomes 3. apply() writes to disk later but updates the
        // in-memory map at once, so the re-read gets 3.
        val currentCount = sharedPref.getInt(groupName, 0)
        val newCount = currentCount + 1
        sharedPref.edit().putInt(groupName, newCount).apply()
        val totalShows = sharedPref.getInt(groupName, 0)

        Log.e(TAG, "showAds: $groupName show at times $totalShows ")

        // Stop if the group is disabled
        if (!anyUnitReady()) {
            Log.e(
                TAG,
                "showAds: ${adUnits.joinToString(",") { it.adUnitName }} disabled"
            )
            onNextAction()
            return
        }

        // Check if the group is on cooldown
        if (cooldown.value) {
            Log.d(TAG, "showAds: $groupName on cooldown")
            onNextAction()
            return
        }

        // Check if the group's status is ready
        if (groupStatus == AdStatus.Ready) {
            // Units are tried in the order of the ids array, so an earlier pair that is Ready wins
            // over a later one.
            val adUnit = adUnits.firstOrNull { it.status == AdStatus.Ready }
            adUnit?.let {
                it.showAd(
                    context,
                    onAdClosed,
                    onNextAction,
                    { onInterstitialShow() },
                    { onAdFailedToShow(it) },
                    { onAdImpression() },
                    { onAdClicked() }
                )
            } ?: run {
                // If the group is Ready but no unit is, a load starts and the caller moves on.
                loadAds(context)
                onNextAction()
            }
        } else {
            Log.e(TAG, "showAds: $groupName not ready")
            onNextAction()
        }
    }

    fun loadAds(context: Context) {
        // Returning here keeps repeated calls from launching a second load while one is running or
        // an ad is waiting.
        if (groupStatus == AdStatus.Loading || groupStatus == AdStatus.Ready) {
            Log.i(
                TAG,
                "loadAds: $groupName is either loading or ready: status=${groupStatus}"
            )
            return
        }
        Log.i(TAG, "loadAds: $groupName")

        when (loadMechanism) {
            LoadMechanism.SameTime -> {
                Log.i(TAG, "loadSameTime")
                // One coroutine per unit, so every unit loads at the same time.
                adUnits.forEach { coroutineScope.launch { it.loadAd(context) } }
            }

            LoadMechanism.Alternative -> {
                Log.i(TAG, "loadAlternative")
                coroutineScope.launch {
                    // 30000L matches the millisecond budget AppOpenAdGroup gives
                    // loadAlternativeBlocking.
                    LoadAlternativeAction(30000L, this@InterstitialAdGroup, context).run()
                }
            }
        }
    }
}
