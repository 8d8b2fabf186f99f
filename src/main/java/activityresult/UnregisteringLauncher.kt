/*
 * Launches the same way as RegisteredLauncher and adds unregister. Launch needs the key's request
 * code in registry.b, and a null registry fails on !!.
 */
package activityresult

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract

class UnregisteringLauncher<I, O>(
    val registry: ActivityResultRegistry?,
    val key: String,
    val contract: ActivityResultContract<I, O>
) : ResultLauncher<I?>() {
    override fun launch(input: I?) {
        val requestCode = registry!!.b[key]
        if (requestCode != null) {
            registry.d.add(key)
            try {
                registry.b<I, O?>(requestCode, contract, input)
            } catch (e: Exception) {
                // Dropping the key again means a launch that throws leaves registry.d unchanged;
                // the exception is then rethrown.
                registry.d.remove(key)
                throw e
            }
        } else {
            throw IllegalStateException(
                "Attempting to launch an unregistered ActivityResultLauncher with" +
                        " contract " + contract
                        + " and input " + input + ". You must ensure the"
                        + " ActivityResultLauncher is registered before"
                        + " calling launch()."
            )
        }
    }

    /**
     * Makes the same registry.f(key) call that LifecycleResultObserver makes on destroy.
     */
    fun unregister() {
        registry!!.f(key)
    }
}
