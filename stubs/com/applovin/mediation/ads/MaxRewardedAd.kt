/* Plain stand-in for AppLovin MAX (not served): a rewarded ad that never fills; the failure arrives on the main looper. */
package com.applovin.mediation.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxRewardedAdListener

/** One rewarded ad per ad unit id. */
class MaxRewardedAd private constructor(val adUnitId: String) {
    private var listener: MaxRewardedAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null

    /** No ad is ever loaded here. */
    val isReady: Boolean
        get() = false

    fun setListener(listener: MaxRewardedAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    /** Fails with no fill on the main looper. */
    fun loadAd() {
        val target = listener ?: return
        Handler(Looper.getMainLooper()).post { target.onAdLoadFailed(adUnitId, MaxError.noFill()) }
    }

    companion object {
        private val instances = HashMap<String, MaxRewardedAd>()

        /** The activity would host the ad's screen; no ad is ever shown here, so it is not kept. */
        fun getInstance(adUnitId: String, activity: Activity): MaxRewardedAd =
            instances.getOrPut(adUnitId) { MaxRewardedAd(adUnitId) }

        fun updateActivity(activity: Activity) {}
    }
}
