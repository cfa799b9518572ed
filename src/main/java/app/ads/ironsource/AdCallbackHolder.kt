/*
 * Shared state for the interstitial listener: active callbacks and the analytics name suffix.
 */
package app.ads.ironsource

object AdCallbackHolder {
    var adCallbacks: AdCallbacks? = null
    var pendingInterstitialName: String = ""
}
