/* Plain stand-in for the ironSource test suite (not served): the stand-in SDK has no test suite, so its web view has nothing to do. */
package com.ironsource.mediationsdk.testSuite.webView;

import ads.AdHolder;

public final class c_2 {
    private c_2() {}

    /** A step the test suite's web view runs for the ad it holds; no ad is ever held here. */
    public static void c(AdHolder holder) {}
}
