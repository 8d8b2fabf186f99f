/*
 * Writes debug log lines by string concatenation, so a null value prints as "null".
 */
package util;

import android.util.Log;

/**
 * Debug lines made of a message and a value.
 */
public final class FormatUtils {
    public static void logValue(String message, Object value, String tag) {
        Log.d(tag, message + value);
    }

    public static void log(String prefix, Object value, String suffix, String tag) {
        Log.d(tag, prefix + value + suffix);
    }
}
