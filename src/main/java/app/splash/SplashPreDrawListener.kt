/*
 * On the first pre-draw it notifies the controller's current condition, then unregisters so it
 * fires only once, and returns true so the frame draws.
 */
package app.splash

import android.view.View
import android.view.ViewTreeObserver

class SplashPreDrawListener(
    val host: SplashScreenController,
    val splashScreenView: View
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        host.keepOnScreenCondition.onDrawReady()
        splashScreenView.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
