/*
 * Keeps at most one MAX interstitial: setupAd builds it on the next id of adUnitIds, and loadAd
 * loads it. The listener clears loading once a load ends, and drops the ad when it is hidden or
 * fails to load or to display. The next setupAd then moves on to the following id. setupAd has to
 * run first, since loadAd does nothing while interstitialAd is null.
 */
package interstitialads

import android.app.Activity
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import java.lang.ref.WeakReference

/**
 * The AppLovin MAX interstitial, one at a time, rotating over adUnitIds like RewardAdManager.
 */
object InterstitialAdManager {

    val adUnitIds = arrayListOf<String>()
    var interstitialAd: MaxInterstitialAd? = null
    var activityRef: WeakReference<Activity>? = null
    /**
     * Starts at -1, so the first setupAd uses index 0.
     */
    private var adUnitIndex = -1
    private var loading = false

    private val listener: MaxAdListener = object : MaxAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            loading = false
        }

        override fun onAdDisplayed(ad: MaxAd) {}

        override fun onAdHidden(ad: MaxAd) {
            // The next setupAd builds a new ad on the next id.
            interstitialAd = null
        }

        override fun onAdClicked(ad: MaxAd) {}

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            Log.d("InterstitialApplovin", "onAdLoadFailed ${error.message}")
            loading = false
            // Dropped so the next resume sets up the next id.
            interstitialAd = null
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            interstitialAd = null
        }
    }

    fun setupAd(activity: Activity) {
        if (adUnitIds.isEmpty()) return
        activityRef = WeakReference(activity)
        if (interstitialAd == null) {
            adUnitIndex += 1
            // Wraps past the end: with 3 ids, index 2 steps to 3, which is reset to 0.
            if (adUnitIndex < 0 || adUnitIndex >= adUnitIds.size) adUnitIndex = 0
            interstitialAd = MaxInterstitialAd(adUnitIds[adUnitIndex], activity).also { it.setListener(listener) }
        }
    }

    fun loadAd() {
        val ad = interstitialAd ?: return
        // loading blocks a second load while one is in flight, and an ad that is already ready is
        // not loaded again.
        if (loading || ad.isReady) return
        loading = true
        ad.loadAd()
    }
}
