// Stand-in for an internal class of the Chartboost SDK, named by the app's dispatcher classes.
// A tracking event; the stand-in tracks nothing.
package com.chartboost.sdk.impl;

public class j1_2 {
    public j1_2(na_2.i_2 name, String message, String adType, String location, Object mediation, int defaults) {}
}
