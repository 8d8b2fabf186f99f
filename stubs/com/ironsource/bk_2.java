// Stand-in for an internal class of the ironSource SDK, named by the app's dispatcher classes.
// It does no ironSource SDK work here: its static hooks return at once.
package com.ironsource;

import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;

public class bk_2 {
    public static void j(bk_2 target, LevelPlayBannerAdViewListener listener) {}
}
