// Stand-in for an internal class of the Chartboost SDK, named by the app's dispatcher classes.
// Its logger writes to the Android log.
package com.chartboost.sdk.impl;

import android.util.Log;

public class c7_2 {
    public static void d(String message, Throwable error) {
        Log.w("Chartboost", message, error);
    }
}
