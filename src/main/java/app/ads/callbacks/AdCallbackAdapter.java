/*
 * Gives ad listeners a base class in which every callback except onAdShown has a default body that
 * only logs a "method unsupported" warning through IronLog.INTERNAL. A subclass therefore
 * overrides just the events it handles, and the rest do nothing beyond the log. onAdShown has no
 * default, so each concrete subclass must supply it.
 */
package app.ads.callbacks;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public abstract class AdCallbackAdapter {
    public abstract void onAdShown(Placement placement, AdInfo adInfo);

    public void onInit() {
        IronLog.INTERNAL.warning("method unsupported");
    }

    /**
     * Deprecated but still callable; without an override it logs the warning and ignores the
     * native ad data and view binder.
     */
    @Deprecated
    public void onNativeAdLoaded(AdInfo adInfo, AdapterNativeAdData adapterNativeAdData, AdapterNativeAdViewBinder adapterNativeAdViewBinder) {
        IronLog.INTERNAL.warning("method unsupported");
    }

    public void onAdAvailabilityChanged(AdInfo adInfo, boolean z) {
        IronLog.INTERNAL.warning("method unsupported");
    }

    /**
     * Deprecated; it carries only the error and no AdInfo, unlike onAdShowFailed.
     */
    @Deprecated
    public void onAdLoadFailed(IronSourceError ironSourceError) {
        IronLog.INTERNAL.warning("method unsupported");
    }

    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        IronLog.INTERNAL.warning("method unsupported");
    }

    public void onAdStatusChanged(boolean z, AdInfo adInfo) {
        IronLog.INTERNAL.warning("method unsupported");
    }

    public void onAdClosed() {
        IronLog.INTERNAL.warning("method unsupported");
    }

    public void onAdOpened(AdInfo adInfo) {
        IronLog.INTERNAL.warning("method unsupported");
    }

    public void onPlacementShowed(Placement placement, AdInfo adInfo) {
        IronLog.INTERNAL.warning("method unsupported");
    }

    public void onAdReady(AdInfo adInfo) {
        IronLog.INTERNAL.warning("method unsupported");
    }

    /**
     * Goes through onAdAvailabilityChanged(adInfo, false) instead of logging, so a subclass's
     * override of that method decides what unavailability does; for example, in
     * InterstitialAdListener it ends in q_2.a().a(adInfo, false).
     */
    public void onAdUnavailable(AdInfo adInfo) {
        onAdAvailabilityChanged(adInfo, false);
    }

    public void onAdClicked(AdInfo adInfo) {
        IronLog.INTERNAL.warning("method unsupported");
    }

    public void onAdShowSucceeded(AdInfo adInfo) {
        IronLog.INTERNAL.warning("method unsupported");
    }

    public void onAdEnded(AdInfo adInfo) {
        IronLog.INTERNAL.warning("method unsupported");
    }

    public void onAdRewarded(AdInfo adInfo) {
        IronLog.INTERNAL.warning("method unsupported");
    }
}
