package com.talvinia.app.monetization

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LifecycleObserver
import com.talvinia.app.monetization.adgroup.AppOpenAdGroup
import activities.ActivityStack

/**
 * Single instance; it receives these callbacks only once registered with the Application.
 */
object AppOpenController : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    val activityNotShowAdOpenResume = ArrayList<Class<*>>()
    /**
     * Duplicates are not filtered; the same class can be added more than once.
     */
    fun excludeActivity(activityClass: Class<*>) {
        activityNotShowAdOpenResume.add(activityClass)
    }
    override fun onActivityStopped(activity: Activity) {
        Log.e("AppOpenController", "onActivityStopped: ActivityCanShow " + activity)

    }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Every created activity stays tracked here until onActivityDestroyed removes it.
        ActivityStack.activities.add(activity)
        Log.e("AppOpenController", "onActivityCreated: " + activity)
    }

    override fun onActivityStarted(activity: Activity) {
        Log.e("AppOpenController", "onActivityStarted: " + activity)
    }

    override fun onActivityResumed(activity: Activity) {
        Log.e("AppOpenController", "onActivityResumed: " + activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Log.e("AppOpenController", "onActivityPaused: " + activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.e("AppOpenController", "onActivityDestroyed: " + activity)
        ActivityStack.activities.remove(activity)
        // appOpenAds is lateinit, so it must be assigned before any activity is destroyed or this
        // line throws.
        appOpenAds.dialog = null
    }


    var isShowingAd = false

    var isLoadingAd = false
    lateinit var appOpenAds: AppOpenAdGroup
    var application: Application? = null
    val lifecycleObserver = AppOpenLifecycleObserver()
    var isInitialized = false

    /** Shows app-open ads on resume; the remote config "app_open_resume" flag sets it. */
    var enableAdOpenResume = true

    /** Skips the next app-open ad once, after the user left for an ad or a system screen. */
    var isDisableShowAdOpenResumeOnGoToOuter = false
    var isColdStart = true
    fun onAppExit(activity: Activity) { isColdStart = true }
}
