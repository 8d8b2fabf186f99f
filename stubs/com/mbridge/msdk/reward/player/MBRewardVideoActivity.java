// Stand-in for the Mintegral SDK's full-screen ad activity: an empty Activity, named only so that App can keep app-open
// ads off it.
package com.mbridge.msdk.reward.player;

import android.app.Activity;

public class MBRewardVideoActivity extends Activity {
}
