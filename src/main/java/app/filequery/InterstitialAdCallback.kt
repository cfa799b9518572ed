/*
 * When ads are ready, sets ControlAds.observing, refreshes native ads, starts an interstitial load
 * with the application context and then tells the activity, in that order.
 */
package app.filequery

import callbacks.AdsReadyListener
import ads.InterstitialAds
import app.ads.nativead.NativeAdHelper
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.renmerel.trueads.admob.ControlAds

class InterstitialAdCallback(val main: MainActivity) : AdsReadyListener {

    override fun onAdsReady() {
        ControlAds.observing = true
        NativeAdHelper.refreshAds()
        InterstitialAds.loadInterstitial(main.applicationContext)
        main.onAdsReady()
    }
}
