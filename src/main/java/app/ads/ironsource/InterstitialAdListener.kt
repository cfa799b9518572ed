/*
 * Forwards IronSource LevelPlay interstitial events to the callbacks parked in AdCallbackHolder,
 * and logs show and click events to Firebase Analytics with the pending interstitial name as a
 * suffix. The name is cleared after the first show or click that gets logged, and only when a
 * context was supplied. On close, the listener may record a timestamp in shared preferences. It
 * then notifies and drops the callbacks and starts loading the next interstitial if none is ready.
 */
package app.ads.ironsource

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener

class InterstitialAdListener(val context: Context?) : LevelPlayInterstitialListener {

    override fun onAdReady(adInfo: AdInfo?) {
        AdCallbackHolder.adCallbacks?.adReady()
    }

    override fun onAdLoadFailed(ironSourceError: IronSourceError?) {
        Log.d("InterstitialIronSource", "onInterstitialAdLoadFailed ${ironSourceError?.errorMessage}")
        AdCallbackHolder.adCallbacks?.adLoadFailed()
    }

    override fun onAdOpened(adInfo: AdInfo?) {}

    override fun onAdShowSucceeded(adInfo: AdInfo?) {
        AdCallbackHolder.adCallbacks?.onAdShown()
        context?.let {
            // If pendingInterstitialName is "home", this logs show_ad_full_iron_home. An empty
            // name leaves a trailing underscore.
            FirebaseAnalytics.getInstance(it).logEvent(
                "show_ad_full_iron_${AdCallbackHolder.pendingInterstitialName}",
                null
            )
            // After a show has been logged, a later click on the same ad logs with an empty suffix
            // unless the name is set again.
            AdCallbackHolder.pendingInterstitialName = ""
        }
    }

    override fun onAdShowFailed(ironSourceError: IronSourceError?, adInfo: AdInfo?) {
        AdCallbackHolder.adCallbacks?.onAdFailed()
    }

    override fun onAdClicked(adInfo: AdInfo?) {
        AdCallbackHolder.adCallbacks?.onAdClick()
        context?.let {
            FirebaseAnalytics.getInstance(it).logEvent(
                "click_ad_full_iron_${AdCallbackHolder.pendingInterstitialName}",
                null
            )
            AdCallbackHolder.pendingInterstitialName = ""
        }
    }

    override fun onAdClosed(adInfo: AdInfo?) {
        // The close time is stored unless the ads_optimize remote value equals 1. With no context,
        // nothing is stored.
        val adBreak = Firebase.remoteConfig.getLong("ads_optimize")
        if (context != null && adBreak != 1L) {
            context.getSharedPreferences("CONTROL_ADS_PREFS", Context.MODE_PRIVATE)
                .edit {
                    // Epoch milliseconds of this close.
                    putLong("type_ads_ironsrc_interstitial", System.currentTimeMillis())
                }
        }
        AdCallbackHolder.adCallbacks?.onAdDismissed()
        // Nulling after the dismiss call means each set of callbacks gets at most one dismissal. A
        // new show must register callbacks again to be notified.
        AdCallbackHolder.adCallbacks = null
        // A load is requested only when no ad is ready, so an already loaded ad is kept.
        if (!IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial()
        }
    }
}
