// Stand-in for an internal class of the AppLovin SDK, named by the app's dispatcher classes.
// It does no AppLovin SDK work here: its static hooks return at once.
package com.applovin.impl.mediation;

import com.applovin.impl.fi_2;
import com.applovin.mediation.adapter.MaxAdapter;

public class e_2 {
    public static void b(fi_2 target, MaxAdapter.InitializationStatus status, String message) {}
}
