/*
 * Reads the LANGUAGE key from App's shared preferences; BaseActivity reads the same key to pick
 * its locale.
 */
package app.tasks

import android.content.Context
import com.bratatro.plantdetect.plantidentifier.App

/**
 * The language tags the app stored for itself ("LANGUAGE"), or "" when none.
 */
object LocaleStorage {
    fun readLocales(context: Context): String = App.sharePreference.getString("LANGUAGE", null) ?: ""
}
