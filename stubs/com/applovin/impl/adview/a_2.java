// Stand-in for an internal class of the AppLovin SDK, named by the app's dispatcher classes.
// It does no AppLovin SDK work here: its static hooks return at once.
package com.applovin.impl.adview;

public class a_2 {
    public static void k(a_2 target) {}

    public static Object p(a_2 target) {
        return null;
    }
}
