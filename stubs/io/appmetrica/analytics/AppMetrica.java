// Stand-in for the AppMetrica analytics SDK's entry point (io.appmetrica.analytics.AppMetrica). Nothing is sent:
// activation keeps the config, and ad revenue reported after it is kept in memory.
package io.appmetrica.analytics;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppMetrica {
    private static AppMetricaConfig config;
    /** The values of each external ad revenue report, in order. */
    public static final List<List<Object>> adRevenueReports = new ArrayList<>();

    private AppMetrica() {}

    public static synchronized void activate(Context context, AppMetricaConfig appMetricaConfig) {
        // The context is ignored, unlike AppMetrica, which uses it to start reporting.
        config = appMetricaConfig;
    }

    public static synchronized void reportExternalAdRevenue(Object... values) {
        if (config == null) {
            Log.w("AppMetrica", "reportExternalAdRevenue before activate: ignored");
            return;
        }
        adRevenueReports.add(Arrays.asList(values));
    }
}
