/*
 * logEvent and logError go through the stored instance and are skipped without notice while it is
 * null. trackScreen instead gets an instance from the activity on every call, so it always logs.
 */
package analytics

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The analytics instance the screens set, and the events they log through it. Event names are
 * cut to Firebase's 40 characters. Nothing is logged before a screen has set the instance.
 */
object AnalyticsHolder {
    var firebaseAnalytics: FirebaseAnalytics? = null

    fun logEvent(name: String) {
        // Passes null parameters, so the event carries only its name.
        firebaseAnalytics?.logEvent(name.take(40), null)
    }

    fun logError(name: String, error: Throwable) {
        // The message is cut to 100 characters, and a null message becomes an empty string.
        firebaseAnalytics?.logEvent(name.take(40), Bundle().apply { putString("error", error.message.orEmpty().take(100)) })
    }

    fun trackLanguageSelected() = logEvent("language_selected")

    val tracker = ScreenTracker

    object ScreenTracker {
        fun trackScreen(activity: Activity) {
            // The same simple class name serves as both screen name and class, so two activities
            // with the same simple name in different packages are logged alike.
            val name = activity::class.java.simpleName.take(40)
            FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, name)
            })
        }
    }
}
