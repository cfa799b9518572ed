/* Plain stand-in for AppLovin MAX (not served): only the callbacks the app implements. */
package com.applovin.mediation

/** Callbacks of a full-screen MAX ad. */
interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}
