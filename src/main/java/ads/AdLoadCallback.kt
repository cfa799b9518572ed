package ads

import callbacks.AdsReadyListener
import com.renmerel.trueads.admob.open.AppOpenAdAdmob
import com.sollelor.fileminer.recovery.ui.splash.SplashActivity
import splashcallback.SplashCallbackImpl

/**
 * Starts the splash app open ad once ads are ready. The splash moves on when the ad is done with
 * (shown, failed to load, or none to show).
 */
class AdLoadCallback(val activity: SplashActivity) : AdsReadyListener {

    override fun onAdsReady() {
        val appOpenAd = AppOpenAdAdmob.instance ?: AppOpenAdAdmob(activity.application).also {
            AppOpenAdAdmob.instance = it
        }
        appOpenAd.splashCallback = SplashCallbackImpl(activity)
        appOpenAd.currentActivity = activity
        appOpenAd.typeShowAds = 1
        appOpenAd.requestAds()
        // No load started (a fresh ad is held, or no unit ids): show it now, or let the splash go.
        if (!appOpenAd.isLoadingAd) {
            appOpenAd.showAdOpenIfAvailable(activity, appOpenAd.isShowAds)
        }
    }
}
