/*
 * Relays nine callbacks, including init and close, to the object returned by y0_2.a(), picking
 * among its overloaded a, b, c and d methods by argument list. Each callback looks up y0_2.a()
 * again and keeps no state of its own.
 */
package app.ads.callbacks;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.y0_2;

public final class RewardedAdListener extends AdCallbackAdapter {
    @Override
    public final void onInit() {
        y0_2.a().b();
    }

    @Override
    public final void onAdReady(AdInfo adInfo) {
        y0_2.a().b(adInfo);
    }

    /**
     * Only the AdInfo reaches d, so the true and false cases, including calls routed here from
     * onAdUnavailable, look the same to it.
     */
    @Override
    public final void onAdAvailabilityChanged(AdInfo adInfo, boolean z) {
        y0_2.a().d(adInfo);
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        y0_2.a().a(ironSourceError, adInfo);
    }

    /**
     * onAdShown and onPlacementShowed both carry a Placement but go to different overloads,
     * a(placement, adInfo) and b(placement, adInfo).
     */
    @Override
    public final void onAdShown(Placement placement, AdInfo adInfo) {
        y0_2.a().a(placement, adInfo);
    }

    @Override
    public final void onAdStatusChanged(boolean z, AdInfo adInfo) {
        y0_2.a().a(z, adInfo);
    }

    @Override
    public final void onAdClosed() {
        y0_2.a().c();
    }

    @Override
    public final void onPlacementShowed(Placement placement, AdInfo adInfo) {
        y0_2.a().b(placement, adInfo);
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
        y0_2.a().c(adInfo);
    }
}
