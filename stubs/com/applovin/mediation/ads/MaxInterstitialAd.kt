/* Plain stand-in for AppLovin MAX (not served): an interstitial that never fills; the failure arrives on the main looper. */
package com.applovin.mediation.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

/** An interstitial ad of one ad unit id. */
class MaxInterstitialAd(val adUnitId: String, activity: Activity) {
    private var listener: MaxAdListener? = null

    /** No ad is ever loaded here. */
    val isReady: Boolean
        get() = false

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    /** Fails with no fill on the main looper. */
    fun loadAd() {
        val target = listener ?: return
        Handler(Looper.getMainLooper()).post { target.onAdLoadFailed(adUnitId, MaxError.noFill()) }
    }
}
