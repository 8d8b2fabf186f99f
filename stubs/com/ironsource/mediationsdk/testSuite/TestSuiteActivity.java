// Stand-in for the ironSource test suite screen: an empty Activity, named only as a type by the app's dispatcher
// classes.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {
}
