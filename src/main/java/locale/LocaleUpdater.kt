/*
 * Switches the app language at runtime. setLocale builds a Locale from the code and pushes it into
 * the JVM default and into two resource configurations; update reads the saved code from the app
 * preferences and applies it, doing nothing when none is saved.
 */
package locale

import android.content.Context
import android.content.res.Configuration
import com.bratatro.plantdetect.plantidentifier.App
import java.util.Locale

/**
 * Applies a language to the process default and to the context's resources (and the
 * application's), so strings read afterwards come in that language.
 */
object LocaleUpdater {
    fun setLocale(context: Context, languageCode: String) {
        // The code is treated as a bare language such as "fr"; no region part is split out.
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        // Both the given context's resources and the application's are updated, so strings read
        // through either context match.
        for (resources in listOf(context.resources, context.applicationContext.resources)) {
            // The change is made on a copy of the configuration and then applied through
            // updateConfiguration.
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    /** Applies the saved "LANGUAGE", when there is one. */
    fun update(context: Context) {
        App.sharePreference.getString("LANGUAGE", null)?.let { setLocale(context, it) }
    }
}
