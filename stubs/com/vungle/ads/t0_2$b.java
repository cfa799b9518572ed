/* Plain stand-in for a Vungle internal (not served): steps run on a Vungle ad; no Vungle ad ever loads here. */
package com.vungle.ads;

public final class t0_2$b {
    private t0_2$b() {}

    /** A step run on the ad later; there is never an ad here, so there is nothing to run. */
    public static void e(t0_2 ad) {}
}
