/*
 * Ends the interstitial flow that BaseFragment.showInterstitialAd starts for the given fragment.
 * Its three outcomes are closed, not shown and failed to show. Each one re-enables App Open ads on
 * the shared AppOpenAdAdmob, creating it if needed, and calls fragment.notifyInterstitialDone.
 * Only a close with showAdAfterClose set also marks isAppLockShown on the host.
 */
package app.ui

import app.ads.core.AdHost
import app.log.Logger
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.renmerel.trueads.admob.open.AppOpenAdAdmob

class InterstitialAdCallback(
    val fragment: BaseFragment<*, *>,
    val showAdAfterClose: Boolean,
) : AdHost {

    override fun onAdClosed() {
        // The cast requires the fragment's hostActivity to be set and to be a MainActivity.
        // Otherwise it throws before App Open is re-enabled.
        if(showAdAfterClose){
            (fragment.hostActivity as MainActivity).isAppLockShown = true
        }
        Logger.forest.logDebug("onInterstitialAdsAdmobClose")
        val app = App.Companion.getInstance()
        if (AppOpenAdAdmob.instance == null) AppOpenAdAdmob.instance = AppOpenAdAdmob(app)
        val appOpenAdAdmobs: AppOpenAdAdmob = AppOpenAdAdmob.instance!!
        appOpenAdAdmobs.canShowOnForeground = true
        fragment.notifyInterstitialDone()
    }

    override fun onAdNotShown() {
        val app = App.Companion.getInstance()
        if (AppOpenAdAdmob.instance == null) AppOpenAdAdmob.instance = AppOpenAdAdmob(app)
        val appOpenAdAdmobs: AppOpenAdAdmob = AppOpenAdAdmob.instance!!
        appOpenAdAdmobs.canShowOnForeground = true
        fragment.notifyInterstitialDone()
        Logger.forest.logDebug("onInterstitialAdsNotShow")
    }

    override fun onAdFailedToShow() {
        val app = App.Companion.getInstance()
        if (AppOpenAdAdmob.instance == null) AppOpenAdAdmob.instance = AppOpenAdAdmob(app)
        val appOpenAdAdmobs: AppOpenAdAdmob = AppOpenAdAdmob.instance!!
        appOpenAdAdmobs.canShowOnForeground = true
        fragment.notifyInterstitialDone()
    }
}
