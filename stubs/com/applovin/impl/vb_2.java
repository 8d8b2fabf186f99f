// Stand-in for an internal class of the AppLovin SDK, named by the app's dispatcher classes.
// It declares the callback that the app's classes implement.
package com.applovin.impl;

public class vb_2 {
    public interface a_2 {
        Object a_6();
    }
}
