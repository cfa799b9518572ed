/* Plain stand-in for an ironSource / LevelPlay internal (not served): the SDK's banner callback relay. The stand-in SDK
   never has an ad, so it has nothing to relay: each call is dropped. */
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class b0_2 {
    private static final b0_2 INSTANCE = new b0_2();

    private b0_2() {}

    public static b0_2 a() {
        return INSTANCE;
    }

    public void c(AdInfo adInfo) {}

    public void e(AdInfo adInfo) {}

    public void a(IronSourceError error, AdInfo adInfo) {}

    public void b(AdInfo adInfo) {}

    public void d(AdInfo adInfo) {}

    public void f(AdInfo adInfo) {}
}
