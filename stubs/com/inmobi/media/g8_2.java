// Stand-in for an internal class of the InMobi SDK, named by the app's dispatcher classes.
// It does no InMobi SDK work here: its static hooks return at once.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class g8_2 {
    public static void B(g8_2 target, AdMetaInfo info) {}
}
