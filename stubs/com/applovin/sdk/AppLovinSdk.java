// Stand-in for the AppLovin SDK's entry point (com.applovin.sdk.AppLovinSdk): only its initialization listener,
// which the app's dispatcher classes implement.
package com.applovin.sdk;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
