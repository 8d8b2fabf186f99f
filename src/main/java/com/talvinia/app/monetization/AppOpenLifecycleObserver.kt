/*
 * Shows an app-open ad when the app returns to the foreground and loads the next one when it
 * leaves. On each event it takes the top activity from ActivityStack. ON_START shows a ready ad
 * unless a one-shot skip flag is set or that activity's class is excluded. ON_STOP binds a new
 * FullScreenDialogAds to the activity and starts loading. All state lives in AppOpenController, so
 * the ad loaded on a stop is the one a later start can show.
 */
package com.talvinia.app.monetization

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.talvinia.app.monetization.dialog.FullScreenDialogAds
import com.talvinia.app.monetization.enums.AdStatus
import activities.ActivityStack

class AppOpenLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Log.e("AppOpenController", event.name + ": ")
        try {
            val stack = ActivityStack.activities
            // The last entry of the stack is the activity currently on top
            val activity: Activity? = if (stack.isEmpty()) null else stack[stack.size - 1]
            // With an empty stack this event neither shows nor loads anything.
            if (activity == null) {
                Log.e(
                    "AppOpenController",
                    "lifecycleEventObserver: top activity is null => can NOT load or show ads open resume"
                )
                return
            }
            if (event == Lifecycle.Event.ON_START) {
                // The flag is one-shot: if it is true at ON_START, it is cleared and the method
                // returns, so only this return is skipped and the next ON_START proceeds normally.
                if (AppOpenController.isDisableShowAdOpenResumeOnGoToOuter) {
                    AppOpenController.isDisableShowAdOpenResumeOnGoToOuter = false
                    return
                }
                Log.e(
                    "AppOpenController",
                    "onActivityStarted \n" +
                            "enableAdOpenResume " + AppOpenController.enableAdOpenResume + " \n" +
                            "activityNotShowAdOpenResume.contains(activity.javaClass): " + !AppOpenController.activityNotShowAdOpenResume.contains(
                        activity.javaClass
                    )
                )
                if (AppOpenController.enableAdOpenResume && !AppOpenController.activityNotShowAdOpenResume.contains(activity.javaClass)) {
                        // A group status other than Ready makes the start pass without showing
                        // anything; both callbacks given to showAds are empty.
                        if (AppOpenController.appOpenAds.groupStatus == AdStatus.Ready) AppOpenController.appOpenAds.showAds(
                            activity,
                            {},
                            {}
                        )

                }
            }
            if (event == Lifecycle.Event.ON_STOP) {

                // While the skip flag is set, no ad is loaded on stop and the flag stays set until
                // the next ON_START clears it.
                if (AppOpenController.enableAdOpenResume && !AppOpenController.isDisableShowAdOpenResumeOnGoToOuter && (if (stack.isEmpty()) null else stack[stack.size - 1]) == activity) {

                    if (!AppOpenController.activityNotShowAdOpenResume.contains(activity.javaClass)) {

                        Log.e(
                            "AppOpenController", "Load ad open resume"
                        )


                        if (AppOpenController.appOpenAds.dialog != null) {
                            AppOpenController.appOpenAds.dialog = null
                        }
                        // The new dialog is bound to the activity that was on top when the app
                        // stopped, so a later show uses that activity's dialog.
                        AppOpenController.appOpenAds.dialog =
                            FullScreenDialogAds(
                                activity
                            )
                        AppOpenController.appOpenAds.loadAds(activity)
                        // Returning here means the diagnostic log below runs only when loading was
                        // not started.
                        return
                    }
                }

                // The message lists every possible reason at once and does not say which one
                // applied.
                Log.e(
                    "AppOpenController",
                    "onActivityStopped : enableAdOpenResume " + AppOpenController.enableAdOpenResume + "\n isDisableShowAdOpenResumeOnGoToOuter " + AppOpenController.isDisableShowAdOpenResumeOnGoToOuter + "\n" +
                            "not load because current activity " + activity.javaClass.name + " in list activityNotShowAdOpenResume\n" +
                            "not TOP activity"
                )
            }
        } catch (e: Exception) {
            // Any exception from the stack, dialog or ad calls is logged here and otherwise
            // ignored.
            Log.e("AppOpenController", "lifecycleEventObserver.onStateChange: $e")
        }
    }
}
