// Stand-in for an internal class of the Unity Ads SDK, named by the app's dispatcher classes.
// It does no Unity Ads SDK work here: its static hooks return at once.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

public class UnityAdsImplementation {
    public static void a(IUnityAdsTokenListener listener) {}
}
