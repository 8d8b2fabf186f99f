// Stand-in for an internal class of the Vungle SDK, named by the app's dispatcher classes.
// It does no Vungle SDK work here: its static hooks return at once.
package com.vungle.ads.internal.util;

public class ActivityManager {
    public static void b(ActivityManager target) {}
}
