/*
 * Keeps one AppLovin rewarded ad loaded, cycling through configured ad unit IDs and retrying
 * failed loads after an exponential delay. setupAd creates or refreshes the ad and calls loadAd.
 * The listener updates the shared loading and retry state. When an ad is hidden, the listener
 * drops the instance so the next setupAd moves to the next ad unit.
 */
package rewardads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

object RewardAdManager {

    /**
     * setupAd returns early while this is empty.
     */
    val adUnitIds = arrayListOf<String>()
    var rewardedAd: MaxRewardedAd? = null
    /**
     * Kept as a Double because it feeds pow directly.
     */
    var retryCount = 0.0
    var loading = false
    var activityRef: WeakReference<Activity>? = null
    /**
     * Starting at -1 lets the first setupAd step to index 0.
     */
    var adUnitIndex = -1
    val placementSuffix = ""

    val listener: MaxRewardedAdListener = object : MaxRewardedAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            Log.d("RewardAdApplovin", "onAdLoaded ")
            loading = false
            // A success resets the backoff, so the next failure waits 2 seconds again.
            retryCount = 0.0
        }

        override fun onAdDisplayed(ad: MaxAd) {

        }

        override fun onAdHidden(ad: MaxAd) {
            Log.d("RewardAdApplovin", "onAdHidden")
            // Clearing the ad makes setupAd below pick the next ad unit instead of reusing this
            // one.
            rewardedAd = null
            activityRef?.get()?.let {
                setupAd(it)
                FirebaseAnalytics.getInstance(it.applicationContext)
                    .logEvent("show_ad_rewarded_applovin_$placementSuffix", null)
            }
        }

        override fun onAdClicked(ad: MaxAd) {
            activityRef?.get()?.let {
                FirebaseAnalytics.getInstance(it.applicationContext)
                    .logEvent("click_ad_rewarded_applovin_$placementSuffix", null)
            }
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            Log.d("RewardAdApplovin", "onAdLoadFailed ${error.message} ")
            loading = false
            retryCount++
            // Exponential backoff, capped at 2^6 seconds
            val delayMillis =
                TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryCount)).toLong())

            Handler(Looper.getMainLooper()).postDelayed({ loadAd() }, delayMillis)
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            Log.d("RewardAdApplovin", "onAdDisplayFailed ${error.message} ")
            // Calls the SDK directly, so loading is not set and the onAdLoaded or onAdLoadFailed
            // reset does not pair with a flag here.
            rewardedAd?.loadAd()
        }

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        }

        override fun onRewardedVideoStarted(ad: MaxAd) {
        }

        override fun onRewardedVideoCompleted(ad: MaxAd) {
        }
    }
    val revenueListener = MaxAdRevenueListener { Log.d("RewardAdApplovin", "onAdRevenuePaid") }

    fun setupAd(activity: Activity) {
        if (adUnitIds.isEmpty()) {
            return
        }
        // Only a missing instance advances the index; an existing one is kept and just given the
        // new activity.
        if (rewardedAd == null) {
            adUnitIndex += 1
            if (adUnitIndex < 0 || adUnitIndex >= adUnitIds.size) {
                adUnitIndex = 0
            }
            activityRef = WeakReference(activity)
            rewardedAd =
                MaxRewardedAd.getInstance(adUnitIds[adUnitIndex], activityRef!!.get()!!)

            rewardedAd?.let {
                it.setListener(listener)
                it.setRevenueListener(revenueListener)
            }
        } else {
            MaxRewardedAd.updateActivity(activity)
        }
        loadAd()
    }

    fun loadAd() {
        Log.d(
            "RewardAdApplovin",
            "loadInterstitial mIdAdsRewards size ${adUnitIds.size} " + "isLoading ${loading.toString()}"
        )
        if (loading) {
            return
        }

        // Skips the load when no ad is set up or the current one is already ready to show.
        if (rewardedAd == null || rewardedAd!!.isReady) {
            return
        }
        // Set before the request and cleared only by onAdLoaded or onAdLoadFailed, so repeated
        // calls during a load do nothing.
        loading = true
        rewardedAd!!.loadAd()
    }
}
