/* Plain stand-in for AppLovin MAX (not served): native loads never fill; the failure arrives on the main looper. */
package com.applovin.mediation.nativeAds

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

/** Loads native ads of one ad unit id. */
class MaxNativeAdLoader(val adUnitId: String, context: Context) {
    private var listener: MaxNativeAdListener? = null

    fun setNativeAdListener(listener: MaxNativeAdListener?) {
        this.listener = listener
    }

    /** Fails with no fill on the main looper. */
    fun loadAd() {
        val target = listener ?: return
        Handler(Looper.getMainLooper()).post { target.onNativeAdLoadFailed(adUnitId, MaxError.noFill()) }
    }

    /** Renders a loaded ad into the view; with no ad there is nothing to render. */
    fun render(view: MaxNativeAdView, ad: MaxAd?): Boolean = ad != null

    /** A loaded ad holds nothing here that needs releasing. */
    fun destroy(ad: MaxAd?) {}
}
