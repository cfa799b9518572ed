/*
 * Adapts AdMob interstitial events to the host fragment's progress view, view model and close or
 * failure handlers; onAdFinished reports not-shown.
 */
package ads

import android.view.View
import app.log.Logger
import app.ui.InterstitialAdCallback
import com.sollelor.fileminer.recovery.ui.main.MainActivity

/**
 * Forwards AdMob interstitial callbacks to an app.ui.InterstitialAdCallback
 */
class MainAdCallback(val host: InterstitialAdCallback?) : AdCallback {

    override fun onAdOpen() {
        // requireActivity throws if the fragment is detached, and the cast throws if the host
        // activity is not MainActivity.
        host?.let {
            (it.fragment.requireActivity() as MainActivity).setProgressAdsVisibility(View.VISIBLE)
        }
    }

    override fun onAdShown() {
        host?.let {
            it.fragment.viewModel.adShown.postValue(true)
        }
    }

    override fun onAdClick() {
    }

    override fun onAdDismissed() {
        // Remembers the action counter at which an AdMob ad closed.
        InterstitialAds.lastAdmobShowTime = InterstitialAds.currentActionTime
        Logger.forest.logInfo("changeLastActionShowedAdmob ${InterstitialAds.lastAdmobShowTime}")
        host?.onAdClosed()
    }

    override fun onAdFailed() {
        host?.onAdFailedToShow()
    }

    fun onAdFinished() {
        host?.onAdNotShown()
    }
}
