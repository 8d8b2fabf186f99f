// Stand-in for Firebase Remote Config's config container, which the app's code names
// app.remote.storage.ConfigSnapshot: a set of parameter values (configs) and when they were fetched.
package app.remote.storage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

public class ConfigSnapshot {
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);
    private final JSONObject configs;
    private final Date fetchTime;

    public ConfigSnapshot(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata,
                          long templateVersion, JSONArray rolloutMetadata) {
        // Firebase's ConfigContainer keeps the other four arguments; this stub drops them.
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public Date getFetchTime() {
        return fetchTime;
    }
}
