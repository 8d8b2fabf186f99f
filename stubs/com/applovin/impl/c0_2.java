// Stand-in for an internal class of the AppLovin SDK, named by the app's dispatcher classes.
// It does no AppLovin SDK work here: its static hooks return at once.
package com.applovin.impl;

import com.applovin.impl.sdk.j_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

public class c0_2 {
    public static void c(z_2 target, j_2 sdk, MaxDebuggerAdUnitWaterfallsListActivity activity) {}
}
