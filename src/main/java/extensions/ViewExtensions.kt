/*
 * View helpers for visibility and tap throttling. Every click helper, including the alias names
 * and the AdViewUtils wrappers, ends in setOnSingleClickListener, so all share its 600 ms gap,
 * timed per listener. shrinkOnClick pairs a press-scale animation from a touch listener with that
 * throttled click. AdViewUtils also checks network reachability and whether ads may load.
 */
package extensions

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

// A tap within this many milliseconds of the last one handled on the same view is ignored.
private const val CLICK_INTERVAL = 600L

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE also takes the view out of layout, unlike INVISIBLE.
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * Runs action on a tap, skipping taps that come too close after the one before.
 */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    // The lambda captures this variable, so each call keeps its own timestamp; calling again on
    // the same view replaces the listener and starts a fresh gap. Starting at 0 lets the first tap
    // through, since elapsedRealtime is normally well past 600.
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // With taps at 1000 and 1400 ms, the second is dropped (400 < 600) and a tap at 1600 runs.
        // Only handled taps update lastClick, so dropped taps do not extend the wait.
        if (now - lastClick >= CLICK_INTERVAL) {
            lastClick = now
            action(view)
        }
    }
}

/**
 * These aliases differ only in name; all share one throttle behaviour.
 */
fun View.setOnClick(action: (View) -> Unit) = setOnSingleClickListener(action)

fun View.setOnSafeClickListener(action: (View) -> Unit) = setOnSingleClickListener(action)

fun View.setOnDebouncedClick(action: (View) -> Unit) = setOnSingleClickListener(action)

fun View.setDebouncedClick(action: (View) -> Unit) = setOnSingleClickListener(action)

fun View.clickWithDebounce(action: (View) -> Unit) = setOnSingleClickListener(action)

/**
 * Shrinks the view slightly while pressed, and runs action on the tap.
 */
fun View.shrinkOnClick(action: (View) -> Unit) {
    // Replaces any earlier touch listener on this view.
    setOnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80).start()
            // CANCEL also restores the scale, so a press dragged off the view does not stay
            // shrunk.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }
        // Returning false leaves the event unconsumed, so the view still produces the click that
        // the throttled listener below handles.
        false
    }
    setOnSingleClickListener(action)
}

object AdViewUtils {
    fun setOnClick(view: View, action: (View) -> Unit) = view.setOnSingleClickListener(action)

    /**
     * This is a member extension, so it is callable only within an AdViewUtils scope, e.g.
     * with(AdViewUtils) { view.setOnSafeClick { } }.
     */
    fun View.setOnSafeClick(action: (View) -> Unit) = setOnSingleClickListener(action)

    fun hide(view: View) = view.hide()

    /**
     * True only when the active network reports the internet capability; this is not a
     * validated-connectivity check. No active network gives null capabilities, and so false.
     */
    fun isNetworkAvailable(context: android.content.Context) = (context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager).let { it.getNetworkCapabilities(it.activeNetwork)?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) == true }

    /**
     * The network is checked first; without one, Monetization is not asked.
     */
    fun canLoadAds(context: android.content.Context) = isNetworkAvailable(context) && com.talvinia.app.monetization.Monetization.canShowAds()
}
