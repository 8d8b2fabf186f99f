/*
 * Shared, process-wide state for handing locales to the platform, plus thin wrappers over
 * LocaleManager and LocaleList calls.
 */
package app.tasks

import android.app.LocaleManager
import android.os.LocaleList
import android.view.View
import app.locales.AppLocales
import java.lang.ref.WeakReference

/**
 * Hand-over of the app's own locales to the platform's per-app language setting (API 33+): the
 * views of live screens whose context reaches the LocaleManager, the locales requested before
 * that, and whether the hand-over has been checked.
 */
object LocaleDelegate {
    /**
     * Weak references, so listed views do not keep their screens alive; cleared entries give null
     * from get.
     */
    val activeDelegates = ArrayList<WeakReference<View>>()
    var requestedAppLocales: AppLocales? = null
    var isFrameworkSyncChecked = false

    object LocaleManagerCalls {
        /**
         * Takes Any and casts, so an argument that is not a LocaleManager throws
         * ClassCastException.
         */
        fun getApplicationLocales(localeManager: Any): LocaleList = (localeManager as LocaleManager).applicationLocales

        fun setApplicationLocales(localeManager: Any, locales: LocaleList) {
            (localeManager as LocaleManager).applicationLocales = locales
        }
    }

    object LocaleListCalls {
        fun forLanguageTags(tags: String): LocaleList = LocaleList.forLanguageTags(tags)
    }
}
