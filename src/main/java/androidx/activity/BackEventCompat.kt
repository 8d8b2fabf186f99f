package androidx.activity

import android.window.BackEvent

/**
 * Compat version of [BackEvent]
 *
 * @constructor
 * In this constructor, the [BackEvent] is destructed into separate fields.
 * @param backEvent The source [BackEvent] whose fields are copied.
 */
class BackEventCompat(backEvent: BackEvent) {
    /**
     * Indicates the X-axis touch position of the event.
     */
    val touchX: Float

    /**
     * Indicates the Y-axis touch position of the event.
     */
    val touchY: Float

    /**
     * Indicates the progress value of the back gesture.
     */
    val progress: Float

    /**
     * Indicates which edge the swipe starts from at the time of the [BackEvent].
     */
    val swipeEdge: Int

    /**
     * Each value is read from the source event once, here, so the fields keep the values the event
     * had at construction.
     */
    init {
        touchX = a_2.a.d(backEvent)
        touchY = a_2.a.e(backEvent)
        progress = a_2.a.b(backEvent)
        swipeEdge = a_2.a.c(backEvent)
    }

    /**
     * Lists the four fields in declaration order, enclosed in braces.
     */
    override fun toString(): String {
        return "BackEventCompat{" +
            "touchX=" + touchX +
            ", touchY=" + touchY +
            ", progress=" + progress +
            ", swipeEdge=" + swipeEdge +
            '}'
    }
}
