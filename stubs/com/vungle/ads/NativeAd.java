// Stand-in for the Vungle SDK's native ad (com.vungle.ads.NativeAd), named by the app's dispatcher classes.
// It does no Vungle SDK work here: its static hooks return at once.
package com.vungle.ads;

import android.view.View;

public class NativeAd {
    public static final a_2 b = new a_2();

    public static void c(NativeAd target, View view) {}

    public static final class a_2 {
        public void c(NativeAd target) {}
    }
}
