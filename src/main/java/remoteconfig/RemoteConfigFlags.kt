/*
 * Parses remote config text into a boolean, also offered as a String extension.
 */
package remoteconfig

/**
 * Reads an on/off flag from its remote config text: "true"/"false" (any case) or a number, where
 * 0 is off. Empty or other text gives the default.
 */
object RemoteConfigFlags {
    fun parseFlag(value: String, default: Boolean): Boolean {
        val text = value.trim()
        if (text.equals("true", true)) return true
        if (text.equals("false", true)) return false
        // For example, " 1 " gives true, "0" false, "-2" true, and "yes" or a number beyond Long
        // range gives the default.
        return text.toLongOrNull()?.let { it != 0L } ?: default
    }
}

/**
 * Same as [RemoteConfigFlags.parseFlag] for the receiver text.
 */
fun String.parseFlag(default: Boolean): Boolean = RemoteConfigFlags.parseFlag(this, default)
