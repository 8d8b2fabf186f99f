// Stand-in for an internal class of the AppLovin SDK, named by the app's dispatcher classes.
// It does no AppLovin SDK work here: its static hooks return at once.
package com.applovin.impl;

public class r0_2 {
    public static void c0(s0_2.a_2 listener, Exception error, s0_2 state) {}

    public static void m(s0_2.a_2 listener, vd_2 value, s0_2 state) {}

    public static void r(s0_2.a_2 listener, xq value, s0_2 state) {}

    public static void C(s0_2.a_2 listener, n5_2 value, s0_2 state) {}
}
