// Stand-in for an internal callback type of the ironSource SDK, named by the app's dispatcher classes.
// It declares the callback that the app's classes implement.
package com.ironsource;

public interface zd_2 {
    void a(vd_2 value);
}
