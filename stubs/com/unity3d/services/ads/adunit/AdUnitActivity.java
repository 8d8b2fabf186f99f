// Stand-in for the Unity Ads full-screen ad activity: an empty Activity, named only so that App can keep app-open ads
// off it.
package com.unity3d.services.ads.adunit;

import android.app.Activity;

public class AdUnitActivity extends Activity {
}
