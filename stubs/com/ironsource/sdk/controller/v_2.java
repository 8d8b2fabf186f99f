// Stand-in for an internal class of the ironSource SDK, named by the app's dispatcher classes.
// It does no ironSource SDK work here: its static hooks return at once.
package com.ironsource.sdk.controller;

import com.ironsource.vd_2;

public class v_2 {
    public static void b(v_2 target, vd_2 value) {}
}
