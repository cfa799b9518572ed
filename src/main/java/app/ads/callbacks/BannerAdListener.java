/*
 * Relays ad callbacks to the object returned by b0_2.a(), one call per event, passing the AdInfo
 * and, for show failures, the IronSourceError first. Callbacks it does not override keep
 * AdCallbackAdapter's logging defaults.
 */
package app.ads.callbacks;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.b0_2;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public final class BannerAdListener extends AdCallbackAdapter {
    @Override
    public final void onAdReady(AdInfo adInfo) {
        b0_2.a().c(adInfo);
    }

    /**
     * Only the AdInfo is passed on, so e receives the same call whether the flag is true or false.
     */
    @Override
    public final void onAdAvailabilityChanged(AdInfo adInfo, boolean z) {
        b0_2.a().e(adInfo);
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        b0_2.a().a(ironSourceError, adInfo);
    }

    @Override
    public final void onAdShown(Placement placement, AdInfo adInfo) {
        b0_2.a().b(adInfo);
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
        b0_2.a().d(adInfo);
    }

    @Override
    public final void onAdRewarded(AdInfo adInfo) {
        b0_2.a().f(adInfo);
    }
}
