// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig), which the app's
// code also names be.d_2 and be.TaskHandler. It starts with the app's defaults, read from its
// res/xml/remote_config_defaults.xml. There is no backend: a fetch completes with a template that sets no values (no
// new one within the minimum fetch interval), activating it makes it the active one, and so every value read is the
// app's default. All tasks are completed when returned.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import app.core.ComponentHost;
import app.remote.RemoteConfigProvider;
import app.remote.storage.ConfigSnapshot;
import ce.ConfigValueSource;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public final Context context;
    public final Executor executor;
    public final ConfigCacheClient defaultsCache = new ConfigCacheClient();
    private final ConfigCacheClient fetchedCache = new ConfigCacheClient();
    private final ConfigCacheClient activatedCache = new ConfigCacheClient();
    private long minimumFetchIntervalInSeconds = 43200L;

    public FirebaseRemoteConfig(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
        // Loads the XML defaults at construction; the real class has no defaults until the app
        // calls setDefaultsAsync.
        defaultsCache.put(snapshot(readDefaults(context), ConfigSnapshot.DEFAULT_FETCH_TIME));
    }

    public static FirebaseRemoteConfig getInstance() {
        return ComponentHost.getInstance().get(RemoteConfigProvider.class).getDefault();
    }

    private static ConfigSnapshot snapshot(Map<String, String> configs, Date fetchTime) {
        return new ConfigSnapshot(new JSONObject(configs), fetchTime, new JSONArray(), new JSONObject(), 0L,
                new JSONArray());
    }

    /** The <entry><key/><value/></entry> pairs of the app's remote_config_defaults XML. */
    private static Map<String, String> readDefaults(Context context) {
        Map<String, String> defaults = new HashMap<>();
        Resources resources = context.getResources();
        int id = resources.getIdentifier("remote_config_defaults", "xml", context.getPackageName());
        if (id == 0) {
            Log.w("FirebaseRemoteConfig", "The app has no remote_config_defaults XML.");
            return defaults;
        }
        try (XmlResourceParser xml = resources.getXml(id)) {
            String tag = null, key = null, value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null && value != null) defaults.put(key, value);
                    if ("entry".equals(xml.getName())) key = value = null;
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = xml.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = xml.getText();
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        return defaults;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        minimumFetchIntervalInSeconds = settings.getMinimumFetchIntervalInSeconds();
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            setConfigSettings(settings);
            return null;
        });
    }

    public synchronized Task<Object> fetch() {
        ConfigSnapshot fetched = fetchedCache.getContents();
        long now = System.currentTimeMillis();
        // Never contacts a backend or fails, unlike the real fetch; every fetched template is
        // empty, so with an interval of 0 each call stores a new empty one.
        if (fetched == null || now - fetched.getFetchTime().getTime() >= minimumFetchIntervalInSeconds * 1000L)
            fetchedCache.put(snapshot(new HashMap<>(), new Date(now)));
        return Tasks.forResult(null);
    }

    /** Makes the fetched template the active one; false when it already is. */
    public synchronized Task<Boolean> activate() {
        ConfigSnapshot fetched = fetchedCache.getContents();
        ConfigSnapshot active = activatedCache.getContents();
        if (fetched == null || (active != null && !fetched.getFetchTime().after(active.getFetchTime())))
            return Tasks.forResult(false);
        // Keeps the fetched template after activating it; the real activate clears the fetched
        // cache.
        activatedCache.put(fetched);
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(executor, unused -> activate());
    }

    public ConfigValueSource getValueSource() {
        return new ConfigValueSource(activatedCache, defaultsCache);
    }

    /** The active value, else the default; false when neither reads as true. */
    public boolean getBoolean(String key) {
        String value = ConfigValueSource.getValueFrom(activatedCache, key);
        if (value == null) value = ConfigValueSource.getValueFrom(defaultsCache, key);
        return value != null && TRUE.matcher(value).matches();
    }

    /** getBoolean, as the app's splash code names it. */
    public boolean b(String key) {
        return getBoolean(key);
    }
}
