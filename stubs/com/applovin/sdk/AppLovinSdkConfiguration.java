// Stand-in for the AppLovin SDK's configuration type (com.applovin.sdk.AppLovinSdkConfiguration).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
