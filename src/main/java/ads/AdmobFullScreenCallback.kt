package ads

import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

/**
 * Callback for managing the full screen content aspects of a Google AdMob ad.
 */
class AdmobFullScreenCallback(
    val activity: Activity,
    val listener: AdCallback?,
    val place: String
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        Log.d(TAG, "Ad showed fullscreen content.")
        listener?.onAdShown()
        // The event is dropped if loadInterstitial never stored a context or it has been
        // collected.
        InterstitialAds.appContext?.get()?.let { context ->
            FirebaseAnalytics.getInstance(context)
                .logEvent("show_ad_full_admob_$place", null)
        }

    }

    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d(TAG, "Ad was dismissed.")
        // With ads_optimize set to 1 the dismissal time is not saved, so the stored AdMob time
        // stays unchanged.
        val hasOptimize = Firebase.remoteConfig.getLong("ads_optimize") == 1L
        if (!hasOptimize) {
            val currentTimeMillis = System.currentTimeMillis()
            val editor = activity.getSharedPreferences("CONTROL_ADS_PREFS", Context.MODE_PRIVATE).edit()
            editor.putLong("type_ads_admob_interstitial", currentTimeMillis)
            editor.apply()
        }
        listener?.onAdDismissed()
        // Don't forget to set the ad reference to null so you
        // don't show the ad a second time.
        InterstitialAds.interstitialAd = null
        // The reload only proceeds because interstitialAd was cleared first; otherwise an ad under
        // an hour old blocks it.
        InterstitialAds.loadInterstitial(activity.applicationContext)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when fullscreen content failed to show.
        Log.d(TAG, "Ad failed to show.")
        // The ad reference is kept and no reload is started on this path.
        listener?.onAdFailed()
    }

    override fun onAdClicked() {
        // Called when ad is clicked.
        InterstitialAds.appContext?.get()?.let { context ->
            FirebaseAnalytics.getInstance(context)
                .logEvent("click_ad_full_admob_$place", null)
        }
        listener?.onAdClick()
    }
}
