/*
 * Relays availability, shown, opened, show-succeeded and ended callbacks to the object returned by
 * q_2.a(), handing each AdInfo straight through. All other callbacks keep AdCallbackAdapter's
 * logging defaults.
 */
package app.ads.callbacks;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.q_2;

public final class InterstitialAdListener extends AdCallbackAdapter {
    /**
     * Of the listeners here, only this one passes the availability flag on, so onAdUnavailable
     * arrives as a(adInfo, false).
     */
    @Override
    public final void onAdAvailabilityChanged(AdInfo adInfo, boolean z) {
        q_2.a().a(adInfo, z);
    }

    @Override
    public final void onAdShown(Placement placement, AdInfo adInfo) {
        q_2.a().b(adInfo);
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
        q_2.a().c(adInfo);
    }

    @Override
    public final void onAdShowSucceeded(AdInfo adInfo) {
        q_2.a().d(adInfo);
    }

    @Override
    public final void onAdEnded(AdInfo adInfo) {
        q_2.a().e(adInfo);
    }
}
