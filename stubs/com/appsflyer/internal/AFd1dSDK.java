// Stand-in for an internal class of the AppsFlyer SDK, named by the app's dispatcher classes.
// It does no AppsFlyer SDK work here: its static hooks return at once.
package com.appsflyer.internal;

public class AFd1dSDK {
    public static void a(AFd1dSDK target) {}
}
