// Stand-in for the TikTok Business SDK's uncaught-exception handler (com.tiktok.a_2): it records the crash with
// TTCrashHandler and hands the exception on to the handler it wraps.
package com.tiktok;

import com.tiktok.appevents.TTCrashHandler;

public class a_2 implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public a_2(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        TTCrashHandler.a(1, thread.getName(), error);
        if (previous != null) previous.uncaughtException(thread, error);
    }
}
