/*
 * Base activity that wraps its context in the saved language, draws edge to edge with the system
 * bars hidden, and logs network availability while resumed. Subclasses supply inflateBinding,
 * which onCreate calls before setContentView, and createView, which it calls last after the window
 * setup. setupRemoteConfig fetches Firebase Remote Config with a ten-second limit and always ends
 * in onFetchFinished on the UI thread. The remoteConfigFetched flag, reset at each fetch and set
 * by markConfigLoaded, lets the success callback and the fallback in onFetchFinished act only
 * while nothing has marked the config loaded.
 */
package com.talvinia.base.ui.activity

import analytics.AnalyticsHolder
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.talvinia.app.monetization.AppOpenController
import com.bratatro.plantdetect.plantidentifier.App
import remoteconfig.RemoteConfigFlags
import disposable.DisposableBag
import java.util.Locale
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import localization.LocaleContextWrapper

abstract class BaseActivityV2<V : ViewBinding> : AppCompatActivity() {

    lateinit var binding: V

    abstract fun inflateBinding(): V
    abstract fun createView()

    val tag: String = BaseActivityV2::class.java.simpleName

    val disposables = DisposableBag()

    var decorView: View? = null

    /**
     * Stays false from the start of each fetch until markConfigLoaded; the success callback and
     * onFetchFinished both check it, so each fetch is reported once.
     */
    var remoteConfigFetched = false

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Log.d(tag, "-> onNetworkAvailable ")
        }

        override fun onLost(network: Network) {
            Log.d(tag, "-> onNetworkLost ")
        }
    }

    /**
     * Uses the language code stored under LANGUAGE, else the device language; a null base context
     * is passed on unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        // Lấy ngôn ngữ được lưu trong SharedPreferences
        val language = App.sharePreference.getString("LANGUAGE", null) ?: Locale.getDefault().language
        val locale = Locale(language)
        val updatedContext = newBase?.let {
            val configuration = it.resources.configuration
            val localeList = LocaleList(locale)
            // This also changes the default locale list for the whole process, not only this
            // activity.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            LocaleContextWrapper(it.createConfigurationContext(configuration))
        }
        super.attachBaseContext(updatedContext)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        decorView = window.decorView
        // Android 11 and later use the insets controller; older versions fall back to the
        // deprecated visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            // Hide Status Bar and Navigation Bar
            window.insetsController?.apply {
                hide(android.view.WindowInsets.Type.statusBars() or android.view.WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    uiVisibilityOptions
                    )
        }

        createView()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Unregistering here and registering in onResume keeps the callback active only while the
     * activity is in the foreground, with each unregister matched by an earlier register.
     */
    override fun onPause() {
        super.onPause()
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(
            networkCallback
        )
    }

    override fun onResume() {
        super.onResume()
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(
            networkCallback
        )
    }

    // Re-applies the immersive flags whenever the window regains focus.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The !! relies on onCreate having set decorView before any focus change.
            decorView!!.systemUiVisibility = uiVisibilityOptions
        }
    }

    companion object {
        const val NO_VALUE = 0

        /**
         * Recomputed on each read: the layout flags let content draw behind the bars, the hide
         * flags remove both bars, and immersive sticky lets a swipe show them briefly.
         */
        @Suppress("DEPRECATION")
        private val uiVisibilityOptions: Int
            get() {
                return (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN or // hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
    }

    /**
     * Open so subclasses can react; an override that skips super leaves remoteConfigFetched false,
     * so the success and fallback logging can repeat.
     */
    open fun markConfigLoaded() {
        remoteConfigFetched = true
    }

    /** Runs once the fetched values are stored: marks the config loaded, once. */
    fun setupRemoteConfigCallback(): () -> Unit = RemoteConfigSuccessCallback(this)

    fun setupRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Values fetched less than 3600 seconds ago are reused instead of fetched again.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        val fetchTask = remoteConfig.fetchAndActivate()
        // Reset after the fetch starts but before the coroutine, so onFetchFinished sees false
        // unless markConfigLoaded runs first.
        remoteConfigFetched = false
        lifecycleScope.launch {
            val timeoutMillis = 10_000L
            try {
                withTimeout(timeoutMillis) {
                    val success = fetchTask.await()
                    if (success) {
                        // lifecycleScope runs on the main thread, so runOnUiThread runs the saver
                        // at once, before the finally block's onFetchFinished.
                        runOnUiThread(RemoteConfigSaver(this@BaseActivityV2, remoteConfig))
                    } else {
                        Log.e("FirebaseRemote", "Fetch failed")
                    }
                }
            } catch (e: TimeoutCancellationException) {
                Log.e("FirebaseRemote", "Fetch timed out after $timeoutMillis ms")
            } catch (e: Exception) {
                Log.e("FirebaseRemote", "Fetch error: ${e.message}")
            } finally {
                // Runs after success, a false result, a timeout, any other exception or
                // cancellation.
                runOnUiThread { onFetchFinished() }
            }
        }
    }

    /**
     * Fallback when nothing marked the config loaded: it logs a timeout event, variant 2 if
     * completeSplash is set and 1 otherwise, then passes the last stored app_open_resume value, or
     * an empty string if none, to parseFlag with true as its default and applies the result to
     * app-open ads.
     */
    private fun onFetchFinished() {
        if (!remoteConfigFetched) {
            if(App.sharePreference.getBoolean(false, "completeSplash")){
                AnalyticsHolder.firebaseAnalytics=FirebaseAnalytics.getInstance(this)
                // take(40) caps the name at the 40-character limit for Firebase event names.
                AnalyticsHolder.firebaseAnalytics?.logEvent("FETCH_REMOTE_CONFIG_TIMEOUT_2".take(40), null)
            }else{
                AnalyticsHolder.firebaseAnalytics=FirebaseAnalytics.getInstance(this)
                AnalyticsHolder.firebaseAnalytics?.logEvent("FETCH_REMOTE_CONFIG_TIMEOUT_1".take(40), null)
            }
            val appOpenResume = getSharedPreferences("remote_config", 0).getString("app_open_resume", "")
            val isResumeEnabled = RemoteConfigFlags.parseFlag(appOpenResume ?: "", true)

            AppOpenController.appOpenAds.setEnabled(isResumeEnabled)
            markConfigLoaded()
        }
    }
}
