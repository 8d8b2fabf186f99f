// Stand-in for an internal class of the Chartboost SDK, named by the app's dispatcher classes.
// A show task: the request (b.l) and the ad manager (c) that shows it.
package com.chartboost.sdk.impl;

import ads.core.AppRequest;

public class g_2 {
    /** The request being shown. */
    public final Holder b = new Holder();
    /** The manager showing it. */
    public o_2 c;

    public static class Holder {
        public AppRequest l;
    }
}
