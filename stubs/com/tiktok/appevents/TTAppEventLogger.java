// Stand-in for the TikTok Business SDK's event logger (com.tiktok.appevents.TTAppEventLogger): start-up tasks run
// on its own single-thread executor, and monitor events are kept in memory. Nothing is sent.
package com.tiktok.appevents;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import org.json.JSONObject;

public class TTAppEventLogger {
    /** The SDK's executor. */
    public static final ScheduledExecutorService i = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "TTAppEventLogger");
        thread.setDaemon(true);
        return thread;
    });
    /** Name and meta of each monitor event, in order. */
    public static final List<Object[]> monitorEvents = new ArrayList<>();

    public final boolean lifecycleTrackEnabled;
    public final List<String> disabledEvents;
    public final int flushSeconds;

    public TTAppEventLogger(boolean lifecycleTrackEnabled, List<String> disabledEvents, int flushSeconds) {
        this.lifecycleTrackEnabled = lifecycleTrackEnabled;
        this.disabledEvents = disabledEvents;
        this.flushSeconds = flushSeconds;
    }

    /** Queues a task on the SDK's executor. */
    public static void c(Runnable task) {
        i.execute(task);
    }

    /** Records a monitor event. */
    public static void g(String name, JSONObject meta) {
        synchronized (monitorEvents) {
            monitorEvents.add(new Object[] {name, meta});
        }
    }
}
