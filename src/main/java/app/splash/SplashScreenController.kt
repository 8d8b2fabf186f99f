/*
 * Reads the splash attributes from the activity's theme and then switches the activity to the
 * post-splash theme, if one is set. A keep-on-screen condition is stored here and notified once
 * the content view is about to draw, through a one-shot pre-draw listener.
 */
package app.splash

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import launch.LaunchCondition

open class SplashScreenController(
    val activity: Activity
) {
    var keepOnScreenCondition: KeepOnScreenCondition = DefaultKeepOnScreenCondition(0)

    open fun setupTheme() {
        val tv = TypedValue()
        val theme = activity.theme
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, tv, true)

        val themeHasIcon = theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, tv, true)
        if (themeHasIcon) {
            theme.getDrawable(tv.resourceId)
        }

        theme.resolveAttribute(R.attr.splashScreenIconSize, tv, true)
        // The same TypedValue is reused, and the post-splash lookup overwrites it.
        applyPostSplashTheme(theme, tv)
    }

    open fun setKeepOnScreenCondition(keepOnScreenCondition: LaunchCondition) {
        this.keepOnScreenCondition = keepOnScreenCondition
        // The activity must already have its content view, because the result is used without a
        // null check.
        val contentView = activity.findViewById<View>(android.R.id.content)
        contentView.viewTreeObserver.addOnPreDrawListener(
            SplashPreDrawListener(this, contentView)
        )
    }

    fun applyPostSplashTheme(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            val resId = typedValue.resourceId
            // A resource id of 0 names no resource, so the current theme is kept.
            if (resId != 0) {
                activity.setTheme(resId)
            }
        }
    }
}
