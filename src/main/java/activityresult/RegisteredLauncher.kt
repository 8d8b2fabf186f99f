/*
 * Launches the contract for a registered key. It looks up the key's request code in registry.b,
 * records the key in registry.d, then launches through registry.b.
 */
package activityresult

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract

class RegisteredLauncher<I, O>(
    val registry: ActivityResultRegistry?,
    val key: String,
    val contract: ActivityResultContract<I, O>
) : ResultLauncher<I?>() {
    override fun launch(input: I?) {
        val requestCode = registry!!.b[key]
        // An unknown key raises IllegalStateException.
        if (requestCode != null) {
            registry.d.add(key)
            try {
                registry.b<I, O?>(requestCode, contract, input)
            } catch (e: Exception) {
                // Undoing the record means a launch that throws leaves registry.d as it was before
                // the exception is rethrown.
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
}
