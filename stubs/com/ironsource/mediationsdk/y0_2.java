/* Plain stand-in for an ironSource / LevelPlay internal (not served): the SDK's rewarded video callback relay. The stand-in SDK
   never has an ad, so it has nothing to relay: each call is dropped. */
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public final class y0_2 {
    private static final y0_2 INSTANCE = new y0_2();

    private y0_2() {}

    public static y0_2 a() {
        return INSTANCE;
    }

    public void b() {}

    public void b(AdInfo adInfo) {}

    public void d(AdInfo adInfo) {}

    public void a(IronSourceError error, AdInfo adInfo) {}

    public void a(Placement placement, AdInfo adInfo) {}

    public void a(boolean available, AdInfo adInfo) {}

    public void c() {}

    public void b(Placement placement, AdInfo adInfo) {}

    public void c(AdInfo adInfo) {}
}
