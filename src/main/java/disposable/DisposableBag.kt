/*
 * Collects AutoCloseable resources so that one call closes them all.
 */
package disposable

/**
 * What a screen releases when it is destroyed.
 */
class DisposableBag {
    private val disposables = ArrayList<AutoCloseable>()

    fun dispose() {
        disposables.forEach { it.close() }
        // Clearing after closing means a second dispose closes nothing twice.
        disposables.clear()
    }
}
