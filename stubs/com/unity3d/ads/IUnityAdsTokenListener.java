// Stand-in for the Unity Ads token listener type (com.unity3d.ads.IUnityAdsTokenListener), named as a type by the
// app's dispatcher classes.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
}
