/*
 * Adapts ironSource interstitial events to the host fragment: open shows MainActivity's ad
 * progress view, shown posts true to the view model, dismiss records the action counter and
 * closes, and failure and not-shown pass straight through; the remaining events do nothing.
 */
package ads

import android.view.View
import app.ads.ironsource.AdCallbacks
import app.log.Logger
import app.ui.InterstitialAdCallback
import com.sollelor.fileminer.recovery.ui.main.MainActivity

/**
 * Forwards ironSource interstitial callbacks to an app.ui.InterstitialAdCallback
 */
class IronAdCallback(val host: InterstitialAdCallback?) : AdCallbacks {

    override fun onAdOpen() {
        host?.let {
            (it.fragment.requireActivity() as MainActivity).setProgressAdsVisibility(View.VISIBLE)
        }
    }

    override fun onAdShown() {
        host?.let {
            it.fragment.viewModel.adShown.postValue(true)
        }
    }

    override fun onAdDismissed() {
        // Feeds the action gate in InterstitialAds.showInterstitial, which counts actions from
        // this point.
        InterstitialAds.lastIronShowTime = InterstitialAds.currentActionTime
        Logger.forest.logInfo("changeLastActionShowedIron ${InterstitialAds.lastIronShowTime}")
        host?.onAdClosed()
    }

    override fun onAdClick() {
    }

    override fun onAdEnd() {
    }

    override fun onAdFailed() {
        host?.onAdFailedToShow()
    }

    override fun onAdNotShown() {
        host?.onAdNotShown()
    }

    override fun onAdCompleted() {
    }
}
