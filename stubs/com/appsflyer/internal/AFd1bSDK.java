// Stand-in for an internal class of the AppsFlyer SDK, named by the app's dispatcher classes.
// It declares the callback that the app's classes implement.
package com.appsflyer.internal;

public class AFd1bSDK {
    public interface AFa1ySDK {
        void onConfigurationChanged(boolean changed);
    }
}
