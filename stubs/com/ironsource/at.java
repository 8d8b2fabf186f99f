// Stand-in for an internal class of the ironSource SDK, named by the app's dispatcher classes.
// It does no ironSource SDK work here: its static hooks return at once.
package com.ironsource;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;

public class at {
    public static void c(TestSuiteActivity activity, LevelPlayBannerAdView banner) {}
}
