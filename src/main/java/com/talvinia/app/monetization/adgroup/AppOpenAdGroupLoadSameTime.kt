package com.talvinia.app.monetization.adgroup

import android.content.Context
import android.util.Log

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Starts loading every ad unit of the group at the same time and waits until all of them are done.
 */
suspend fun AppOpenAdGroup.loadSameTime(context: Context) {
    Log.e("AppOpenAdGroup", "loadSameTimeBlocking")
    // Every unit loads concurrently in scope; awaitAll fails as soon as one load throws, and
    // returns at once when adUnits is empty.
    adUnits.map { unit ->
        coroutineScope.async { unit.loadAd(context) }
    }.awaitAll()
}
