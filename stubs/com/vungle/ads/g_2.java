// Stand-in for an internal class of the Vungle SDK, named by the app's dispatcher classes.
// It does no Vungle SDK work here: its static hooks return at once.
package com.vungle.ads;

public class g_2 {
    public static final b_2 a = new b_2();

    public static final class b_2 {
        public void e(g_2 target) {}
    }
}
