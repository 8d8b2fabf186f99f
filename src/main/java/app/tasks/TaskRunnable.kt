/*
 * Runs one of many unrelated actions on a single target object, chosen by the integer kind fixed
 * at construction, so one Runnable class can be posted for all of them. Each branch casts the
 * target to the type it expects, so a caller must pair every kind with a matching object or run()
 * throws ClassCastException. Most branches make a single call on the target. The longer branches
 * do four things: hand stored app locales to the framework, drive an ad show request, update a
 * side sheet behavior, and prepare remote config defaults and a fetch for the splash screen.
 */
package app.tasks

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.y_2
import com.ads.control.admob.AppOpenManager
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFd1dSDK
import com.appsflyer.internal.AFj1tSDK
import com.chartboost.sdk.impl.c7_2
import com.chartboost.sdk.impl.j1_2
import com.chartboost.sdk.impl.na_2
import com.chartboost.sdk.internal.Model.CBError
import com.google.android.exoplayer2.source.m_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.android.gms.tasks.Tasks
import com.inmobi.media.J2
import com.inmobi.media.M5
import com.inmobi.media.P
import com.inmobi.media.a2_2
import com.inmobi.media.rc_2
import com.inmobi.media.v8_2
import com.inmobi.media.y1_2
import com.inmobi.media.y5
import com.inmobi.media.ya_2
import com.ironsource.gw
import com.talvinia.app.firstopen.SplashInter2FloorActivity
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.ui.splash.SplashActivity
import com.bratatro.plantdetect.plantidentifier.ui.splash.RemoteConfigCompleteListener
import app.ads2.AppOpenContentCallback
import app.splash.FailureListener
import app.core.ComponentHost
import app.remote.RemoteConfigProvider
import app.remote.RemoteConfigSettings
import app.remote.storage.ConfigSnapshot
import app.work.WorkCallable
import app.continuations.SuccessStep
import app.jobs.DeferredJob
import app.sync.SyncController
import app.locales.AppLocales
import app.locales.PlatformLocales
import app.locales.SdkVersions
import ads.core.RequestCallback
import app.ads4.SharedPrefsHelper
import java.io.IOException
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.functions.Function0
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Both properties stay fixed for the instance's life, so every run of one instance performs the
 * same action on the same object.
 */
class TaskRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    /**
     * Any kind without a branch of its own falls through to else, which treats the target as a
     * SplashActivity.
     */
    override fun run() {
        when (kind) {
            // On API 33 and above this passes the app's stored locales to the framework
            // LocaleManager, then enables a component so later runs skip that work. On older APIs
            // only the flag at the end is set.
            0 -> {
                val context = target as Context
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val componentName =
                        ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    val enabledSetting = context.packageManager.getComponentEnabledSetting(componentName)
                    // The component's enabled state is the persisted marker that the handover
                    // already happened. The default and disabled states both mean it has not.
                    if (enabledSetting != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        var requestedLocales: AppLocales
                        // The locales the framework reports come from the LocaleManager reached
                        // through a delegate's context. The fallback path uses
                        // LocaleDelegate.requestedAppLocales. A null result becomes EMPTY in
                        // either case.
                        if (SdkVersions.isAtLeast33()) {
                            // Only the first delegate that still has a context is consulted
                            var localeManager: Any? = null
                            for (reference in LocaleDelegate.activeDelegates) {
                                // Delegates whose weak reference was cleared, or that have no
                                // context, are skipped rather than ending the search.
                                val value = reference.get() ?: continue
                                val activityContext = value.getContext() ?: continue
                                localeManager = activityContext.getSystemService(Context.LOCALE_SERVICE)
                                break
                            }

                            // If no delegate supplied a manager, EMPTY is used, and that leads to
                            // the stored locales being pushed below.
                            requestedLocales = localeManager?.let {
                                val applicationLocales = LocaleDelegate.LocaleManagerCalls.getApplicationLocales(it)
                                AppLocales(PlatformLocales(applicationLocales))
                            } ?: AppLocales.EMPTY
                        } else {
                            requestedLocales = LocaleDelegate.requestedAppLocales ?: AppLocales.EMPTY
                        }
                        // Nothing set in the framework yet: hand over the locales stored by the app
                        if (requestedLocales.locales.isEmpty()) {
                            // The stored tags are parsed as a language-tag list. They are written
                            // only when the locale service lookup returns a manager.
                            val storedLocaleTags = LocaleStorage.readLocales(context)
                            val systemService = context.getSystemService(Context.LOCALE_SERVICE)
                            if (systemService != null) {
                                val storedLocales = LocaleDelegate.LocaleListCalls.forLanguageTags(storedLocaleTags)
                                LocaleDelegate.LocaleManagerCalls.setApplicationLocales(systemService, storedLocales)
                            }
                        }
                        // The marker is set even when the framework already had locales, so the
                        // lookup above runs only until the first pass on API 33 or higher.
                        context.packageManager
                            .setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                    }
                }
                // This is set on every API level, including below 33, so callers treat the check
                // as done everywhere.
                LocaleDelegate.isFrameworkSyncChecked = true
            }
            1 -> {
                val toolbar = target as Toolbar
                toolbar.collapseActionView()
            }
            2 -> {
                val view = target as View
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(view, 0)
            }
            3 -> {
                // ON_PAUSE is dispatched only when owner.c is zero, and doing so sets owner.d.
                // ON_STOP follows only when owner.b is also zero and d is set, after which f is
                // set. This order means stop is never sent unless pause was recorded first.
                val owner = target as y_2
                val registry = owner.h
                if (owner.c == 0) {
                    owner.d = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.b == 0 && owner.d) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.f = true
                }
            }
            4 -> {
                val appOpenManager = target as AppOpenManager
                // The callback is attached before show, so it receives the events of this show.
                // Nothing happens when f is null.
                appOpenManager.f?.let {
                    it.setFullScreenContentCallback(AppOpenContentCallback(appOpenManager))
                    appOpenManager.f.show(appOpenManager.h)
                }
            }
            // This kind, like kinds 7 to 11 and 18 to 27, passes the target to a static method of
            // its own class, and the behaviour lives there.
            6 -> com.applovin.impl.adview.a_2.k(target as com.applovin.impl.adview.a_2)
            7 -> com.applovin.impl.sdk.k_2.a(target as com.applovin.impl.sdk.k_2)
            8 -> com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
            9 -> AFLogger.b(target as kotlin.jvm.functions.Function1<*, *>)
            10 -> AFd1dSDK.a(target as AFd1dSDK)
            11 -> AFj1tSDK.a(target as AFj1tSDK)
            12 -> (target as DeferredJob).javaClass
            13 -> {
                // The checks run in a fixed order and each one reports its own error. A missing
                // request is only logged. A false from c.b() is reported through q. A missing ad
                // and a false from d.a(ad) are reported through s.
                val requesterTask = target as com.chartboost.sdk.impl.g_2
                val appRequest = requesterTask.b.l
                if (appRequest != null) {
                    val activeAdManager = requesterTask.c
                    // The requester is stored on the manager before any check, so it is set even
                    // when the show fails.
                    activeAdManager.r = requesterTask
                    if (!activeAdManager.c.b()) {
                        activeAdManager.q(appRequest, CBError.b_2.INTERNET_UNAVAILABLE_AT_SHOW)
                    } else {
                        val ad = appRequest.e
                        if (ad == null) {
                            activeAdManager.s(appRequest, CBError.b_2.NO_AD_FOUND)
                        } else if (!activeAdManager.d.a(ad)) {
                            activeAdManager.s(appRequest, CBError.b_2.ASSET_MISSING)
                        } else {
                            // The flag g makes the START event go out at most once per request,
                            // even if this kind runs again for the same request.
                            if (!appRequest.g) {
                                appRequest.g = true
                                activeAdManager.b_6(j1_2(na_2.i_2.START, "", activeAdManager.b.a, appRequest.b, null, 48))
                            }
                            val currentAd = appRequest.e
                            // When B is true, j and k go to f.c together with a RequestCallback
                            // that holds the manager and the request; nulls become empty strings.
                            // Otherwise t is called with the request directly.
                            if (currentAd?.B == true) {
                                val impressionId = currentAd.j ?: ""
                                val bytes = currentAd.k ?: ""
                                val networkRequest = RequestCallback(activeAdManager, appRequest)
                                activeAdManager.f.c(impressionId, bytes, true, networkRequest)
                            } else {
                                activeAdManager.t(appRequest)
                            }
                        }
                    }
                } else {
                    c7_2.d("Missing app request on render", null)
                }
            }
            14 -> {
                val responseProducer = target as m_2
                responseProducer.l()
            }
            16 -> {
                // b is cleared first. While the drag helper's g() returns true, the handle calls
                // its own a again with its stored value. Otherwise, when behavior.j equals 2, the
                // behavior's y is called with that value.
                val dragHandle = target as SideSheetBehavior.c_2
                dragHandle.b = false
                val behavior = dragHandle.`this$0`
                val viewDragHelper = behavior.k
                if (viewDragHelper != null && viewDragHelper.g()) {
                    dragHandle.a(dragHandle.a)
                } else if (behavior.j == 2) {
                    behavior.y(dragHandle.a)
                }
            }
            17 -> {
                val helper = target as SyncController
                helper.refresh(false)
            }
            18 -> J2.a(target as J2)
            19 -> M5.a(target as M5)
            20 -> P.a(target as Function0<*>)
            21 -> a2_2.a(target as WebView)
            22 -> com.inmobi.media.c7_2.d(target as com.inmobi.media.c7_2)
            23 -> rc_2.a(target as rc_2)
            24 -> v8_2.b(target as v8_2)
            25 -> y1_2.c(target as y1_2)
            26 -> y5.B(target as y5)
            27 -> ya_2.b(target as ya_2)
            28 -> {
                val splash = target as SplashInter2FloorActivity
                // The follow-up is posted only while the activity is neither destroyed nor
                // finishing.
                if (!splash.isDestroyed && !splash.isFinishing) {
                    splash.runOnUiThread(gw(splash, 3))
                }
            }
            else -> {
                // This branch applies fetch settings, loads the bundled XML defaults into the
                // defaults cache, starts a fetch, and then applies the saved language.
                val activity = target as SplashActivity
                val remoteConfig = ComponentHost.getInstance().get(RemoteConfigProvider::class.java).getDefault()
                val settingsBuilder = RemoteConfigSettings.Builder()
                // 3600 seconds, which is one hour, is the minimum interval between fetches.
                settingsBuilder.minimumFetchIntervalInSeconds = 3600L
                val settings = RemoteConfigSettings(settingsBuilder)
                // The settings are applied as a task on remoteConfig.executor, and the code does
                // not wait for it.
                Tasks.call(remoteConfig.executor, WorkCallable(1, remoteConfig, settings))

                // Read the <entry><key/><value/></entry> pairs of the bundled defaults XML
                val context = remoteConfig.context
                val defaults = HashMap<String, String>()
                try {
                    val resources = context.resources
                    if (resources == null) {
                        Log.e(
                            "FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML."
                        )
                    } else {
                        val xml = resources.getXml(R.xml.remote_config_defaults)
                        // tagName remembers the tag currently open so that TEXT events are
                        // credited to key or value. Every END_TAG clears it, so whitespace after a
                        // closing tag is not stored. For example,
                        // <entry><key>a</key><value>b</value></entry> yields the text "a" under
                        // key and "b" under value, and at </entry> defaults["a"] becomes "b".
                        var eventType = xml.eventType
                        var tagName: String? = null
                        var key: String? = null
                        var value: String? = null
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            if (eventType == XmlPullParser.START_TAG) {
                                tagName = xml.name
                            } else if (eventType == XmlPullParser.END_TAG) {
                                if (xml.name == "entry") {
                                    // An entry that lacks either part is dropped with a warning. A
                                    // key that repeats overwrites the earlier value in the
                                    // HashMap.
                                    if (key != null && value != null) {
                                        defaults[key] = value
                                    } else {
                                        Log.w(
                                            "FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag."
                                        )
                                    }
                                    // These are reset after each entry, so the next entry cannot
                                    // inherit a key or value from this one.
                                    key = null
                                    value = null
                                }
                                tagName = null
                            } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                                when (tagName) {
                                    "key" -> key = xml.text
                                    "value" -> value = xml.text
                                    else -> Log.w(
                                        "FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML."
                                    )
                                }
                            }
                            eventType = xml.next()
                        }
                    }
                } catch (e: XmlPullParserException) {
                    // After a parse error, the entries read so far stay in defaults and are still
                    // saved below.
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
                } catch (e: IOException) {
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
                }

                // The snapshot holds only the defaults; its other JSON fields are empty and the
                // numeric field is 0. If JSON processing fails, snapshot is null and nothing is
                // cached.
                val snapshot = try {
                    ConfigSnapshot(
                        JSONObject(defaults),
                        ConfigSnapshot.DEFAULT_FETCH_TIME,
                        JSONArray(),
                        JSONObject(),
                        0L,
                        JSONArray()
                    )
                } catch (e: JSONException) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                    Tasks.forResult<Void?>(null)
                    null
                }
                if (snapshot != null) {
                    // The continuation SuccessStep(25) runs on the executor from
                    // FirebaseExecutors.a() once the put succeeds.
                    remoteConfig.defaultsCache.put(snapshot).onSuccessTask(FirebaseExecutors.a(), SuccessStep(25))
                }

                // RemoteConfigCompleteListener gets the config and the activity for every outcome
                // of the fetch, and FailureListener(14) additionally gets failures.
                remoteConfig.fetch().addOnCompleteListener(
                    RemoteConfigCompleteListener(remoteConfig, activity)
                ).addOnFailureListener(FailureListener(14))
                // The language stored under LANGUAGE is turned into a Locale and set on the
                // activity's resources configuration.
                val language = SharedPrefsHelper.getValue("", "LANGUAGE") as String
                val locale = Locale(language)
                activity.resources.configuration.setLocale(locale)
            }
        }
    }
}
