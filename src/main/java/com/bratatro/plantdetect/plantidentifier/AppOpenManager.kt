package com.bratatro.plantdetect.plantidentifier

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Tracks the most recently started or resumed activity; it is not cleared on stop, so it can point
 * at an activity that is no longer visible, but it is let go once that activity is destroyed.
 */
public class AppOpenManager : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private lateinit var appContext: Context
    private val excludedOpenActivities = mutableListOf<Class<*>>()
    var currentActivity: Activity? = null

    /**
     * Only logs; it changes no state.
     */
    val fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            Log.d("AppOpenManager", "Ad dismissed fullscreen content.")
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Log.d("AppOpenManager", adError.message)
        }

        override fun onAdShowedFullScreenContent() {
            Log.d("AppOpenManager", "Ad showed fullscreen content.")
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        appContext = activity.applicationContext
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }
    override fun onActivityPaused(activity: Activity) {}

    /**
     * Runs on ON_START of the lifecycle it observes; with no activity started yet, it does nothing
     * after logging.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStartApp() {
        Log.d("AppOpenManager", "onStartApp." + Lifecycle.Event.ON_START)
        if (currentActivity != null) {
            // appContext is assigned when an activity starts, before currentActivity is set
            appContext
        }
    }
}
