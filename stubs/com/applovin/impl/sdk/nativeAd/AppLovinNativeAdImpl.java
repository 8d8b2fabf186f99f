// Stand-in for an internal class of the AppLovin SDK, named by the app's dispatcher classes.
// It does no AppLovin SDK work here: its static hooks return nothing.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.tl_2;
import org.json.JSONArray;

public class AppLovinNativeAdImpl {
    public static Object a(AppLovinNativeAdImpl target, JSONArray items) {
        return null;
    }

    public static Object d(Object listener, tl_2 value) {
        return null;
    }
}
