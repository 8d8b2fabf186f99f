// Stand-in for the Adjust attribution SDK's entry point (com.adjust.sdk.Adjust). Nothing is sent: a valid config
// starts the SDK, and tracked events are kept in memory.
package com.adjust.sdk;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static AdjustConfig config;
    /** The events tracked since the SDK started, in order. */
    public static final List<AdjustEvent> trackedEvents = new ArrayList<>();

    private Adjust() {}

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        if (adjustConfig == null || !adjustConfig.isValid()) {
            Log.e("Adjust", "AdjustConfig not initialized correctly");
            return;
        }
        config = adjustConfig;
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.e("Adjust", "Adjust not initialized correctly");
        } else if (event == null || !event.isValid()) {
            Log.e("Adjust", "Event not initialized correctly");
        } else {
            trackedEvents.add(event);
        }
    }
}
