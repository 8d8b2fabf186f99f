// Stand-in for an internal class of the Unity Ads SDK, named by the app's dispatcher classes.
// It does no Unity Ads SDK work here: its static hooks return at once.
package com.unity3d.ads.core.domain;

public class CommonInitAwaitingGetHeaderBiddingToken {
    public static void a(CommonInitAwaitingGetHeaderBiddingToken target) {}
}
