// Stand-in for the TikTok Business SDK's crash reporter (com.tiktok.appevents.TTCrashHandler): logs the error and
// keeps it in memory. Nothing is sent.
package com.tiktok.appevents;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class TTCrashHandler {
    public static final List<Throwable> reported = new ArrayList<>();

    private TTCrashHandler() {}

    public static void a(int level, String tag, Throwable error) {
        Log.w(tag, "TikTok SDK error (level " + level + ")", error);
        synchronized (reported) {
            reported.add(error);
        }
    }
}
