// Stand-in for an internal class of the ironSource SDK, named by the app's dispatcher classes.
// It does no ironSource SDK work here: its static hooks return at once.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    public static void b(LevelPlayNativeAd target, IronSourceError error) {}
}
