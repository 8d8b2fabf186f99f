// Stand-in for an internal class of the InMobi SDK, named by the app's dispatcher classes.
// It does no InMobi SDK work here: its static hooks return at once.
package com.inmobi.media;

import org.json.JSONObject;

public class E0 {
    public static void a(E0 target, JSONObject value) {}
}
