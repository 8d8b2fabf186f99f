// Stand-in for an internal class of the Chartboost SDK, named by the app's dispatcher classes.
// Tracking event names.
package com.chartboost.sdk.impl;

public class na_2 {
    public enum i_2 {
        START
    }
}
