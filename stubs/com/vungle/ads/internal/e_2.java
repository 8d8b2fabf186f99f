// Stand-in for an internal class of the Vungle SDK, named by the app's dispatcher classes.
// It declares the callback that the app's classes implement.
package com.vungle.ads.internal;

import android.view.View;

public class e_2 {
    public interface b_2 {
        void onImpression(View view);
    }
}
