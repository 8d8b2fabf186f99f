// Stand-in for an internal class of the Chartboost SDK, named by the app's dispatcher classes.
// Its callback type is named as a supertype by the app's dispatcher classes.
package com.chartboost.sdk.impl;

public class h2_2 {
    public interface a_2 {
    }
}
