/*
 * Binds a registry, a request code and a pending result together, so delivery can be posted as a
 * Runnable and done later.
 */
package androidx.activity

class DispatchSynchronousResult(
    val registry: ComponentActivity.f,
    val requestCode: Int,
    val pendingResult: i.a_2.a_3
) : Runnable {

    /**
     * Delivers the result to the registered callback, or keeps it until a callback is registered.
     */
    override fun run() {
        // The declared type a_2 gives access to the fields a, d, e, f and g used below.
        val results: androidx.activity.result.a_2 = registry
        val value = pendingResult.a
        // An unknown request code maps to no key, and nothing happens.
        val key = results.a.get(requestCode) as String?
        if (key != null) {
            // A key with no entry in e gives a null entry and so a null callback, which takes the
            // keep branch below.
            val entry = results.e.get(key) as androidx.activity.result.a_2.a_3?
            val callback = entry?.a
            // With no callback registered, the value is kept in f and the key is removed from g.
            if (callback == null) {
                // Together with the put into f, this leaves the value waiting under its key
                // instead of being lost.
                results.g.remove(key)
                results.f.put(key, value)
            } else {
                // Removing the key from d means the result is delivered only if the key was
                // present.
                if (results.d.remove(key)) {
                    callback.b(value)
                }
            }
        }
    }
}
