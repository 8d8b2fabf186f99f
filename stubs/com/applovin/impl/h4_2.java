// Stand-in for an internal class of the AppLovin SDK, named by the app's dispatcher classes.
// It declares the callback that the app's classes implement; its static hook returns at once.
package com.applovin.impl;

public class h4_2 {
    public static void e(h4_2 target, c_2 callback, b_2 result) {}

    public static class b_2 {
    }

    public interface c_2 {
        void a(b_2 result);
    }
}
