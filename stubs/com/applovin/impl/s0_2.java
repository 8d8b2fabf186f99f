// Stand-in for an internal class of the AppLovin SDK, named by the app's dispatcher classes.
// Only its types are named.
package com.applovin.impl;

public class s0_2 {
    public static class a_2 {
    }
}
