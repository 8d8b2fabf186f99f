// Stand-in for an internal class of the InMobi SDK, named by the app's dispatcher classes.
// It does no InMobi SDK work here: its static hooks return at once.
package com.inmobi.media;

import android.content.Context;
import java.lang.ref.WeakReference;

public class C0 {
    public static void b(E0 target, WeakReference<Context> context) {}
}
