// Stand-in for the Meta Audience Network's full-screen ad activity: an empty Activity, named only so that App can
// keep app-open ads off it.
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
