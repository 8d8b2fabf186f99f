/*
 * Copies fetched remote config into local storage once fetching completes, then tells the activity
 * it is done. A fixed list of flag keys is copied as booleans into App's main preference store.
 * Then every key known to the container or to the defaults is written as a string to the
 * "remote_config" preferences, and key_panda is copied into "panda_pref". The callback is obtained
 * first and run last, so it runs after all the writes have been issued.
 */
package com.talvinia.base.ui.activity

import android.content.Context
import android.content.SharedPreferences
import be.ConfigValueInfo
import be.TaskHandler
import ce.ConfigValue
import ce.ConfigValueSource
import com.bratatro.plantdetect.plantidentifier.App

class RemoteConfigSaver(
    val activity: BaseActivityV2<*>,
    val remoteConfig: TaskHandler
) : Runnable {
    override fun run() {
        val onCompleted = activity.setupRemoteConfigCallback()
        "is_load_inter_splash_high".apply {
            // Each flag name is both the key read from the config and the key stored in the
            // preference store.
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }
        "is_load_native_language".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }
        "app_open_resume".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }
        "is_load_banner_home".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }
        "is_load_banner_splash".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }

        "native_onboarding".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }

        "native_home".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }

        "inter_home".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }

        "native_detail".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }

        "is_load_banner_others".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }

        "native_permission".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }

        "native_exit".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }

        "is_load_inter_splash".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }
        "is_load_native_intro_1".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }
        "is_load_native_intro_2".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }
        "is_load_native_intro_3".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }
        "native_onboarding_full_scr".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }
        "paywall_popup_vip".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }
        "paywall_premium_icon".apply {
            App.instanceSharePreference.putBoolean(this, remoteConfig.getBoolean(this))
        }
        val sh: SharedPreferences = activity.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
        val src = remoteConfig.valueSource
        // The HashSet merges the two key sets, so a key in both is handled once. For example,
        // container {a} and defaults {a, b} give {a, b}.
        val keys = HashSet<String>()
        keys.addAll(ConfigValueSource.keys(src.container))
        keys.addAll(ConfigValueSource.keys(src.defaults))
        val all = HashMap<String, ConfigValueInfo>()
        for (k in keys) {
            val c = ConfigValueSource.getValueFrom(src.container, k)
            // The defaults are consulted only when the container has no value for the key.
            val d = if (c == null) ConfigValueSource.getValueFrom(src.defaults, k) else null
            // source codes: 2 container, 1 defaults, 0 missing
            val v = when {
                c != null -> {
                    // activate is called only for keys found in the container. The stored value is
                    // tagged with source 2.
                    src.activate(src.container.getContents(), k)
                    ConfigValue(c, 2)
                }
                // A key with a value only in the defaults, such as b above, is stored with source
                // 1.
                d != null ->
                    ConfigValue(d, 1)
                else -> {
                    // A key with no value in either source is logged and stored as an empty string
                    // with source 0.
                    ConfigValueSource.logMissing(k, "FirebaseRemoteConfigValue")
                    ConfigValue("", 0)
                }
            }
            all[k] = v
        }
        // All values go through a single editor and one apply() call. Keys already in the file but
        // absent from this fetch are left as they are, since nothing is removed.
        sh.edit().apply {
            all.forEach { (k, cv) -> putString(k, cv.asString()) }
            apply()
        }
        // If key_panda is missing, an empty string is stored under "abc".
        val keyPanda = all["key_panda"]?.asString().orEmpty()
        activity.getSharedPreferences("panda_pref", Context.MODE_PRIVATE)
            .edit().putString("abc", keyPanda).apply()
        // The callback runs after the writes have been issued.
        onCompleted()
    }
}
