// Stand-in for an internal class of the AppMetrica SDK, named by the app's dispatcher classes.
// It does no AppMetrica work here: its static hook returns no location.
package io.appmetrica.analytics.location.impl;

import android.location.LocationManager;

public class r_2 {
    public static Object a(r_2 target, LocationManager manager) {
        return null;
    }
}
