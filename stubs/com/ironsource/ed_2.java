// Stand-in for an internal class of the ironSource SDK, named by the app's dispatcher classes.
// It does no ironSource work here: its static hook returns no result.
package com.ironsource;

public class ed_2 {
    public static y_2 m(ed_2 target, z_2 request) {
        return null;
    }
}
