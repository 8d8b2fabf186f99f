// Stand-in for the Meta SDK's logger implementation (com.facebook.appevents.j_2): g logs an event and h a purchase
// into the in-memory queue (g_2). Nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import java.math.BigDecimal;
import java.util.Currency;

public class j_2 {
    /** Log tag. */
    public static final String c = "AppEventsLogger";

    private final AccessTokenAppIdPair appId;

    public j_2(Context context, String applicationId) {
        g_2.context = context.getApplicationContext();
        appId = new AccessTokenAppIdPair(applicationId);
    }

    public void g(String eventName, Bundle parameters) {
        g_2.add(appId, new AppEvent(eventName, parameters));
    }

    /** Logs a purchase of the amount in the currency. */
    public void h(BigDecimal amount, Currency currency, Bundle parameters) {
        Bundle params = parameters == null ? new Bundle() : new Bundle(parameters);
        params.putDouble("_valueToSum", amount.doubleValue());
        params.putString("fb_currency", currency.getCurrencyCode());
        g("fb_mobile_purchase", params);
    }

    public static class a_2 {
        private static AppEventsLogger.FlushBehavior flushBehavior = AppEventsLogger.FlushBehavior.AUTO;

        /** The flush behaviour. */
        public static AppEventsLogger.FlushBehavior b() {
            return flushBehavior;
        }
    }
}
