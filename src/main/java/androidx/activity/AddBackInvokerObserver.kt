/*
 * Keeps both objects as fields, so the call can be handed to a handler or executor as a plain
 * Runnable.
 */
package androidx.activity

/**
 * [Runnable] that registers the [dispatcher] with the back invoker of [activity].
 */
class AddBackInvokerObserver(
    val activity: ComponentActivity,
    val dispatcher: OnBackPressedDispatcher
) : Runnable {

    override fun run() {
        // Registration happens when this Runnable runs, not when it is created.
        activity.addObserverForBackInvoker(dispatcher)
    }
}
