// Stand-in for an internal class of the InMobi SDK, named by the app's dispatcher classes.
// It does no InMobi SDK work here: its static hooks return at once.
package com.inmobi.media;

import java.util.Map;

public class rc_2 {
    public static void a(rc_2 target) {}

    public static void a(rc_2 target, Map<String, Object> values) {}
}
