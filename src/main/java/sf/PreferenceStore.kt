/*
 * Wraps one preferences file, "PLANT_IDENTIFIER" by default, with readers that accept either the
 * native type or text. getValue fetches the raw stored object; the typed getters convert text
 * through RemoteConfigFlags or integer parsing and fall back to the default for any other type.
 */
package sf

import android.content.Context
import android.content.SharedPreferences
import remoteconfig.RemoteConfigFlags

/**
 * Typed access to one preferences file. A value stored as text, as the remote config copy keeps
 * it, is read back as the type asked for; an absent or unreadable value gives the default.
 */
class PreferenceStore(context: Context, name: String = "PLANT_IDENTIFIER") {
    val sharedPreferences: SharedPreferences? = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * A missing key gives the default.
     */
    fun getValue(key: String, default: Any?): Any? = sharedPreferences?.all?.get(key) ?: default

    fun getString(key: String, default: String?): String? = getValue(key, default)?.toString()

    /**
     * The default comes before the key here and in getInt, unlike in getString.
     */
    fun getBoolean(default: Boolean, key: String): Boolean = when (val value = getValue(key, default)) {
        is Boolean -> value
        is String -> RemoteConfigFlags.parseFlag(value, default)
        else -> default
    }

    /**
     * " 42 " reads as 42, while a Long or Float stored under the key gives the default.
     */
    fun getInt(default: Int, key: String): Int = when (val value = getValue(key, default)) {
        is Int -> value
        is String -> value.trim().toIntOrNull() ?: default
        else -> default
    }

    fun putBoolean(key: String, value: Boolean) {
        // apply writes asynchronously, so the value is in memory at once but not yet on disk.
        sharedPreferences?.edit()?.putBoolean(key, value)?.apply()
    }
}
