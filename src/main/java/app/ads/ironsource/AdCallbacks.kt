package app.ads.ironsource

/**
 * What the host hears of an ironSource interstitial. The listener also reports ready and load
 * failed, which need no action from the host.
 */
interface AdCallbacks {
    fun onAdOpen()

    fun onAdShown()

    fun onAdDismissed()

    fun onAdClick()

    fun onAdEnd()

    fun onAdFailed()

    fun onAdNotShown()

    fun onAdCompleted()

    fun adReady() {}

    fun adLoadFailed() {}
}
