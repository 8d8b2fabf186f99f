/*
 * Reads one raw text value from the "remote_config" preferences; a missing key gives an empty
 * string, never null.
 */
package remoteconfig

import android.content.Context

/**
 * The remote config values as text, in the "remote_config" preferences that the fetch fills.
 */
object RemoteConfigStore {
    fun getValue(context: Context, key: String): String =
        context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString(key, "") ?: ""
}
