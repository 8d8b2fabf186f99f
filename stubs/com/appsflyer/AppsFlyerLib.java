// Stand-in for the AppsFlyer attribution SDK's entry point (com.appsflyer.AppsFlyerLib). Nothing is sent: logged
// events are kept in memory. The app never gives the SDK a dev key, so each logEvent reports that error to its
// listener, as the SDK does.
package com.appsflyer;

import com.appsflyer.attribution.AppsFlyerRequestListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    /** Name and values of each logged event, in order. */
    public final List<Map.Entry<String, Map<String, Object>>> loggedEvents = new ArrayList<>();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public synchronized void logEvent(android.content.Context context, String eventName, Map<String, Object> eventValues,
            AppsFlyerRequestListener listener) {
        loggedEvents.add(new java.util.AbstractMap.SimpleEntry<>(eventName,
                eventValues == null ? new HashMap<>() : new HashMap<>(eventValues)));
        if (listener != null) listener.onError(41, "No dev key");
    }
}
