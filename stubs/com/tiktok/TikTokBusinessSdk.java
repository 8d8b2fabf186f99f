// Stand-in for the TikTok Business SDK's entry point (com.tiktok.TikTokBusinessSdk): App builds its config (a_2),
// creates the single instance and its event logger, and reads the application back. Nothing is sent.
package com.tiktok;

import android.app.Application;
import android.content.Context;
import com.tiktok.appevents.TTAppEventLogger;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class TikTokBusinessSdk {
    /** The instance, once App has set the SDK up. */
    public static TikTokBusinessSdk a;
    /** The event logger. */
    public static TTAppEventLogger c;
    /** Whether the SDK has finished its start-up. */
    public static final AtomicBoolean l = new AtomicBoolean(false);
    private static Application application;

    public final a_2 config;

    public TikTokBusinessSdk(a_2 config) {
        this.config = config;
        application = config.a;
    }

    /** The application the SDK was set up with. */
    public static Application b() {
        return application;
    }

    /** The SDK's configuration. */
    public static class a_2 {
        public final Application a;
        /** Package name. */
        public String b;
        /** App id. */
        public String c;
        /** TikTok app ids. */
        public String[] d;
        /** The first TikTok app id as a number. */
        public BigInteger e;
        /** Whether activity lifecycle events are logged. */
        public boolean f = true;
        /** Names of the automatic events that are switched off. */
        public final List<String> h = new ArrayList<>();
        /** Seconds between flushes. */
        public int k = 15;

        public a_2(Context context) {
            Context app = context.getApplicationContext();
            a = app instanceof Application ? (Application) app : null;
            b = context.getPackageName();
        }
    }

    /** Start-up result listener. */
    public interface b_2 {
        void a();

        void success();
    }
}
