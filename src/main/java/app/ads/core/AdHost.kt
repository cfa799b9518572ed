package app.ads.core

/**
 * The screen waiting on an interstitial: told how the ad ended, whichever way it went.
 */
interface AdHost {
    fun onAdClosed()

    fun onAdNotShown()

    fun onAdFailedToShow()
}
