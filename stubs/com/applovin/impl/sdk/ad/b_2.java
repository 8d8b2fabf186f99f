// Stand-in for an internal class of the AppLovin SDK, named by the app's dispatcher classes.
// It does no AppLovin SDK work here: its static hooks return nothing.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl_2;

public class b_2 {
    public static Object C(Object mapper, tl_2 value) {
        return null;
    }

    public static Object V(b_2 target, tl_2 value) {
        return null;
    }

    public static Object X(b_2 target, tl_2 value) {
        return null;
    }
}
