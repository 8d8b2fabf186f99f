// Stand-in for an internal class of the InMobi SDK, named by the app's dispatcher classes.
// It does no InMobi SDK work here: its static hooks return at once.
package com.inmobi.media;

public class D5 {
    public static void c(D5 target, String value) {}
}
