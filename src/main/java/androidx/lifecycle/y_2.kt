/*
 * Exposes its registry h as the owner's lifecycle; the counters and flags are public fields for
 * other code to update.
 */
package androidx.lifecycle

/**
 * A whole-process lifecycle: h is its registry, b the started and c the resumed screens, d and f
 * whether ON_PAUSE and ON_STOP were sent.
 */
class y_2 : LifecycleOwner {
    var b = 0
    var c = 0
    var d = true
    var f = true
    /**
     * Passing this makes the object the registry's owner.
     */
    val h = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = h
}
