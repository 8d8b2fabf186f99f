/*
 * Wraps a platform LocaleList for the app's chosen locales; SdkVersions tells whether the device
 * runs API 33 or later, where LocaleManager exists.
 */
package app.locales

import android.os.Build
import android.os.LocaleList

/**
 * The locales the app asked for; EMPTY when it asked for none.
 */
class AppLocales(private val platformLocales: PlatformLocales) {
    val locales: LocaleList get() = platformLocales.localeList

    companion object {
        val EMPTY = AppLocales(PlatformLocales(LocaleList.getEmptyLocaleList()))
    }
}

/** A platform locale list. */
class PlatformLocales(val localeList: LocaleList)

object SdkVersions {
    fun isAtLeast33(): Boolean = Build.VERSION.SDK_INT >= 33
}
