// Stand-in for an internal class of the AppLovin SDK, named by the app's dispatcher classes.
// It does no AppLovin SDK work here: its static hooks return at once.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;

public class j_2 {
    public static void o(j_2 target, AppLovinSdk.SdkInitializationListener listener) {}
}
