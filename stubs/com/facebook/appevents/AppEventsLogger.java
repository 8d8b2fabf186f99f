// Stand-in for the Meta SDK's app-event logger (com.facebook.appevents.AppEventsLogger). Events go into the
// in-memory queue (g_2); nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
    private final j_2 impl;

    private AppEventsLogger(Context context) {
        impl = new j_2(context, null);
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    public void logEvent(String eventName, Bundle parameters) {
        impl.g(eventName, parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        impl.h(purchaseAmount, currency, parameters);
    }

    public enum FlushBehavior {
        AUTO, EXPLICIT_ONLY
    }
}
