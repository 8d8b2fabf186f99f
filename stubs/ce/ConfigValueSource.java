// Stand-in for Firebase Remote Config's parameter reader (ConfigGetParameterHandler), which the app's code
// names ce.ConfigValueSource: the active configs (container) and the defaults, and reading a key from either.
package ce;

import android.util.Log;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.remote.storage.ConfigSnapshot;

public class ConfigValueSource {
    public final ConfigCacheClient container;
    public final ConfigCacheClient defaults;

    public ConfigValueSource(ConfigCacheClient container, ConfigCacheClient defaults) {
        this.container = container;
        this.defaults = defaults;
    }

    public static Set<String> keys(ConfigCacheClient cache) {
        Set<String> keys = new HashSet<>();
        ConfigSnapshot contents = cache.getContents();
        if (contents != null) {
            Iterator<String> names = contents.getConfigs().keys();
            while (names.hasNext()) keys.add(names.next());
        }
        return keys;
    }

    public static String getValueFrom(ConfigCacheClient cache, String key) {
        ConfigSnapshot contents = cache.getContents();
        if (contents == null) return null;
        JSONObject configs = contents.getConfigs();
        return configs.has(key) ? configs.optString(key) : null;
    }

    public static void logMissing(String key, String valueType) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + valueType + "' exists for parameter key '" + key + "'.");
    }

    /**
     * Tells personalization listeners that an active value was read. The stand-in has no personalization, so none
     * are registered.
     */
    public void activate(ConfigSnapshot container, String key) {
    }
}
