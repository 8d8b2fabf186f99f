// Stand-in for the AdColony SDK's full-screen ad activity: an empty Activity, named only so that App can keep app-open
// ads off it.
package com.adcolony.sdk;

import android.app.Activity;

public class AdColonyInterstitialActivity extends Activity {
}
