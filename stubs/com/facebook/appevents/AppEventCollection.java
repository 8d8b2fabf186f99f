// Stand-in for the Meta SDK's in-memory event store (com.facebook.appevents.AppEventCollection): the events of each
// app id.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppEventCollection {
    private final Map<AccessTokenAppIdPair, Events> byAppId = new HashMap<>();

    /** The events of an app id. */
    public synchronized Events c(AccessTokenAppIdPair appId) {
        Events events = byAppId.get(appId);
        if (events == null) {
            events = new Events();
            byAppId.put(appId, events);
        }
        return events;
    }

    /** The number of events held. */
    public synchronized int b() {
        int count = 0;
        for (Events events : byAppId.values()) count += events.list.size();
        return count;
    }

    synchronized int clear() {
        int count = b();
        byAppId.clear();
        return count;
    }

    public static class Events {
        final List<AppEvent> list = new ArrayList<>();

        public synchronized void a(AppEvent event) {
            list.add(event);
        }
    }
}
