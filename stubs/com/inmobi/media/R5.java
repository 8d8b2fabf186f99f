// Stand-in for an internal class of the InMobi SDK, named by the app's dispatcher classes.
// It does no InMobi SDK work here: its static hooks return at once.
package com.inmobi.media;

import java.util.Map;

public class R5 {
    public static void a(Map<String, Object> values, N5 target) {}
}
