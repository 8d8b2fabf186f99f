// Stand-in for the Apero ad library's set-up singleton (p3.AdManager): App fills in the application, the ad
// config, the debug flag and the flush receiver, and appends the Adjust set-up messages to adjustLog.
package p3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import u3.FlushReceiver;
import v3.AdConfig;

public class AdManager {
    private static AdManager instance;

    public Application application;
    public AdConfig adConfig;
    public boolean debugEnabled;
    public final StringBuilder adjustLog = new StringBuilder();
    public FlushReceiver eventsReceiver;

    public static synchronized AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    /** Registered by App; the stand-in library keeps no per-activity state, so every callback is empty. */
    public static class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityResumed(Activity activity) {}
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override public void onActivityDestroyed(Activity activity) {}
    }
}
