// Stand-in for an internal class of the AppLovin SDK, named by the app's dispatcher classes.
// It does no AppLovin SDK work here: its static hooks return at once.
package com.applovin.impl.sdk;

public class k_2 {
    public static void a(k_2 target) {}
}
