package app.filequery

import app.adcallback.AdsInitCallback
import ads.InterstitialAds
import app.ads.nativead.NativeAdHelper
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.renmerel.trueads.admob.ControlAds

class InterstitialAdCallback(val main: MainActivity) : AdsInitCallback {

    /**
     * After ad init, native ads are refreshed and an interstitial is loaded before the activity is
     * told that ads are ready.
     */
    override fun onInitComplete() {
        ControlAds.observing = true
        NativeAdHelper.refreshAds()
        InterstitialAds.loadInterstitial(main.applicationContext)
        main.onAdsReady()
    }
}
