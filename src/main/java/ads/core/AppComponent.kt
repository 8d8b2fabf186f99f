/*
 * Holds the app's shared dependencies and exposes most of them through AppEnvironment. Each one is
 * created by its build function on first access and then reused; connectivity and mediaCache are
 * extra public members outside that interface.
 */
package ads.core

import android.app.Application
import android.content.Context

internal class AppComponent(
  private val app: Application,
  override val context: Context
) : AppEnvironment {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first reads run each builder only once.
   */
  override val contentResolver by lazy { buildContentResolver() }
  val connectivity by lazy { buildConnectivity() }
  override val preferences by lazy { buildPreferences() }
  override val deviceType by lazy { buildDeviceTypeDetector() }
  override val securePreferences by lazy { buildEncryptedPreferences() }
  override val storage by lazy { buildPrefsWriter() }
  override val handler by lazy { buildAsyncExecutor() }
  override val cache by lazy { buildFileCache() }
  override val tracker by lazy { buildTimestamp() }
  override val network by lazy { buildHttpClient() }
  val mediaCache by lazy { buildMediaCache() }
  override val database by lazy { buildDatabase() }
  override val application: Application get() = app
}
