/*
 * A single-method interface, so a Kotlin lambda can stand in for it.
 */
package callbacks

/**
 * Called with a value, such as a listener to notify.
 */
fun interface ValueCallback {
    fun invoke(value: Any?)
}
