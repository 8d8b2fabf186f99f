// Stand-in for an internal class of the ironSource SDK, named by the app's dispatcher classes.
// It does no ironSource SDK work here: its static hooks return at once.
package com.ironsource;

import com.unity3d.ironsourceads.rewarded.RewardedAd;

public class lp {
    public static void c(lp target, RewardedAd ad) {}
}
