/*
 * call applies the settings to the given remote config and returns null, the only value a Callable
 * of Void can give; an exception from the setter goes to whoever calls it.
 */
package app.work

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.Callable

/**
 * Kind 1: applies the settings to the remote config.
 */
class WorkCallable(
    private val kind: Int,
    private val remoteConfig: FirebaseRemoteConfig,
    private val settings: FirebaseRemoteConfigSettings
) : Callable<Void?> {
    override fun call(): Void? {
        remoteConfig.setConfigSettings(settings)
        return null
    }
}
