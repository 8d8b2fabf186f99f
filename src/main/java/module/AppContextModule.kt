package module

import android.content.Context

/**
 * Hands the application context to AppComponent's bindings.
 */
class AppContextModule(@JvmField val context: Context?)
