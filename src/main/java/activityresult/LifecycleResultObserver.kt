/*
 * Connects a result callback to a lifecycle through the registry. On start it stores the callback
 * and contract under the key and delivers any result already held for that key. On stop it drops
 * that entry, and on destroy it calls registry.f(key). Each branch asserts the registry is
 * non-null with !!.
 */
package activityresult

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import bundle.BundleUtils

class LifecycleResultObserver<O>(
    val registry: ActivityResultRegistry?,
    val key: String,
    val callback: ResultCallback<O>,
    val contract: ActivityResultContract<*, O>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (Lifecycle.Event.ON_START == event) {
            registry!!.e[key] = ActivityResultRegistry.a_3(contract, callback)
            if (registry.f.containsKey(key)) {
                val parsedResult = registry.f[key]
                // The entry is removed before delivery, so the stored value reaches the callback
                // once and a later start does not replay it.
                registry.f.remove(key)
                // The cast to O is unchecked, so a value of the wrong type fails only where the
                // callback uses it.
                callback.onResult(parsedResult as O)
            }
            val pendingResults = registry.g
            val pendingResult = BundleUtils.getResultBinding(pendingResults, key) as ActivityResult?
            if (pendingResult != null) {
                // This raw ActivityResult is also removed first, then contract.c turns its b and c
                // fields into O.
                pendingResults.remove(key)
                callback.onResult(
                    contract.c(
                        pendingResult.b,
                        pendingResult.c
                    )
                )
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            registry!!.e.remove(key)
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry!!.f(key)
        }
    }
}
