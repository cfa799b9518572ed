/* Plain stand-in for the ironSource test suite (not served): the stand-in SDK has no test suite, so nothing opens this screen. */
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {
    /** A step the test suite runs on its screen later; there is no test suite here, so there is nothing to run. */
    public static void d(TestSuiteActivity activity) {}
}
