/* Plain stand-in for an ironSource internal (not served): the SDK's own names of its ad units. */
package com.ironsource.environment.globaldata;

public final class a_2 {
    private a_2() {}

    public enum a_3 {
        REWARDED_VIDEO, INTERSTITIAL, BANNER, OFFERWALL, NATIVE_AD
    }
}
