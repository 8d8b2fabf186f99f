// Stand-in for the Pangle SDK's full-screen ad activity: an empty Activity, named only so that App can keep app-open
// ads off it.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;

public class TTFullScreenExpressVideoActivity extends Activity {
}
