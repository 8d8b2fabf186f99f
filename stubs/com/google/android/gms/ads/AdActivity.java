// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdActivity): the SDK's full-screen ad activity,
// named by the app only to keep app-open ads away from it. The stand-in shows no ad activity, so it is empty.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
