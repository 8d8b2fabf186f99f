package app.splash

/**
 * Notified when the activity's content is about to be drawn.
 */
interface KeepOnScreenCondition {
    /**
     * Called on the UI thread just before a frame is drawn, once per registered listener.
     */
    fun onDrawReady()
}
