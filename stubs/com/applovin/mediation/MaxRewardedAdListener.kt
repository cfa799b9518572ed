/* Plain stand-in for AppLovin MAX (not served): only the callbacks the app implements. */
package com.applovin.mediation

/** Callbacks of a rewarded MAX ad. */
interface MaxRewardedAdListener : MaxAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
    fun onRewardedVideoStarted(ad: MaxAd)
    fun onRewardedVideoCompleted(ad: MaxAd)
}
