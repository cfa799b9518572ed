/* Plain stand-in for an ironSource / LevelPlay internal (not served): the SDK's interstitial callback relay. The stand-in SDK
   never has an ad, so it has nothing to relay: each call is dropped. */
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class q_2 {
    private static final q_2 INSTANCE = new q_2();

    private q_2() {}

    public static q_2 a() {
        return INSTANCE;
    }

    public void a(AdInfo adInfo, boolean available) {}

    public void b(AdInfo adInfo) {}

    public void c(AdInfo adInfo) {}

    public void d(AdInfo adInfo) {}

    public void e(AdInfo adInfo) {}
}
