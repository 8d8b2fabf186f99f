// Stand-in for the Meta SDK's app-event queue (com.facebook.appevents.g_2): events wait in memory; past the threshold
// or 15 seconds after the first one, a flush drops them (nothing is sent) and announces it with the local broadcast
// "com.facebook.sdk.APP_EVENTS_FLUSHED", as the SDK does after sending.
package com.facebook.appevents;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class g_2 {
    /** Log tag. */
    public static final String a = "AppEventQueue";
    /** Number of queued events past which a flush starts at once. */
    public static final int b = 100;
    /** The queued events. */
    public static final AppEventCollection c = new AppEventCollection();
    /** The queue's executor. */
    public static final ScheduledExecutorService d = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "AppEventQueue");
        thread.setDaemon(true);
        return thread;
    });
    /** The pending timed flush, or null. */
    public static ScheduledFuture<?> e;
    /** The timed flush. */
    public static final Runnable f = () -> d(FlushReason.TIMER);
    static Context context;

    /**
     * Runs on the caller's thread here, and so does a threshold flush; the Meta SDK's queue does
     * this work on its single-thread executor instead.
     */
    static void add(AccessTokenAppIdPair appId, AppEvent event) {
        synchronized (c) {
            c.c(appId).a(event);
        }
        if (j_2.a_2.b() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY && c.b() > b) {
            d(FlushReason.EVENT_THRESHOLD);
        } else if (e == null) {
            e = d.schedule(f, 15, TimeUnit.SECONDS);
        }
    }

    /** Flushes the queue. */
    public static void d(FlushReason reason) {
        int flushed;
        synchronized (c) {
            flushed = c.clear();
            e = null;
        }
        if (context != null) {
            Intent intent = new Intent("com.facebook.sdk.APP_EVENTS_FLUSHED");
            intent.putExtra("com.facebook.sdk.APP_EVENTS_NUM_EVENTS_FLUSHED", flushed);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
