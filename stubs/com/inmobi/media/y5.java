// Stand-in for an internal class of the InMobi SDK, named by the app's dispatcher classes.
// It does no InMobi SDK work here: its static hooks return at once.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class y5 {
    public static void A(y5 target, AdMetaInfo info) {}

    public static void B(y5 target) {}
}
