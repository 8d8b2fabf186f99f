// Stand-in for the AppLovin MAX debugger's waterfall list screen: an empty Activity, named only as a type by the
// app's dispatcher classes.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitWaterfallsListActivity extends Activity {
}
