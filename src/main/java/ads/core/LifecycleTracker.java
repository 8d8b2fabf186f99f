/*
 * Uses activity start and stop callbacks to keep one foreground flag for the whole app. A start
 * marks the app foreground, and a stop asks the platform for this process's importance to decide
 * whether it still is. The flag updates whether or not enabled is set. notifyForeground and then
 * the listener hear of a change only while enabled is true, so turning enabled on later does not
 * replay the current state.
 */
package ads.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether the host app is in the foreground and, while enabled, reports
 * changes to {@link #notifyForeground(boolean)} and the listener.
 */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /** Called on foreground changes while enabled; does nothing by default. */
    public void notifyForeground(boolean foreground) {
    }

    /** When true, a stopped activity still counts as foreground. */
    public boolean isBackgroundAllowed() {
        return false;
    }

    /** Listener notified of foreground/background transitions. */
    public interface ForegroundListener {

        void onForegroundChanged(boolean foreground);
    }

    public boolean inForeground;
    public boolean enabled;
    public ForegroundListener listener;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only the first start after a background period counts; starting more activities while
        // already foreground changes nothing and notifies no one.
        if (!inForeground) {
            inForeground = true;
            if (enabled) {
                notifyForeground(true);
                if (listener != null) {
                    listener.onForegroundChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityManager.RunningAppProcessInfo appProcessInfo =
                new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills the given info object for the calling process, and its importance
        // then decides whether the app is still foreground after this stop.
        ActivityManager.getMyMemoryState(appProcessInfo);
        // If isBackgroundAllowed returns true, every stop counts as foreground, so the tracker
        // never reports going to the background.
        boolean isForeground = appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || isBackgroundAllowed();
        // Comparing with the stored flag suppresses repeat notifications when several activities
        // stop in a row.
        if (inForeground != isForeground) {
            inForeground = isForeground;
            if (enabled) {
                notifyForeground(isForeground);
                if (listener != null) {
                    listener.onForegroundChanged(isForeground);
                }
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
