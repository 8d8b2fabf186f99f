// Stand-in for the Vungle SDK's full-screen ad activity: an empty Activity, named only so that App can keep app-open
// ads off it.
package com.vungle.ads.internal.ui;

import android.app.Activity;

public class AdActivity extends Activity {
}
