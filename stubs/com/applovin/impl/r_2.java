// Stand-in for an internal class of the AppLovin SDK, named by the app's dispatcher classes.
// It declares the callback that the app's classes implement.
package com.applovin.impl;

import android.app.Activity;

public class r_2 {
    public interface b_2 {
        void a(Activity activity);
    }
}
