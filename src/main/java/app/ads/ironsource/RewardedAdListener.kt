/*
 * Handles IronSource LevelPlay rewarded-video events. Reward and click events are logged to
 * Firebase Analytics with the name held in RewardedAdState, and a new video is loaded after close
 * when none is available. The name is cleared after the first reward or click that gets logged,
 * and only when a context exists. Availability, open and show-failure events are ignored.
 */
package app.ads.ironsource

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

class RewardedAdListener(private val context: Context?) : LevelPlayRewardedVideoListener {
    override fun onAdAvailable(adInfo: AdInfo?) {}
    override fun onAdUnavailable() {}
    override fun onAdOpened(adInfo: AdInfo?) {}
    override fun onAdShowFailed(ironSourceError: IronSourceError?, adInfo: AdInfo?) {}

    override fun onAdRewarded(placement: Placement?, adInfo: AdInfo?) {
        val placementName = "placementName"
        val rewardName: String?
        val rewardAmount: Int?

        val rewardedVideoPlacementInfo: Placement? =
            IronSource.getRewardedVideoPlacementInfo(placementName)

        // Both values are null when no placement info is found under that name.
        rewardName = rewardedVideoPlacementInfo?.rewardName
        rewardAmount = rewardedVideoPlacementInfo?.rewardAmount
        context?.let {
            // With pendingRewardedName "bonus", this logs rewarded_ad_rewarded_iron_bonus. An
            // empty name leaves a trailing underscore.
            it.let { it1 -> FirebaseAnalytics.getInstance(it1).logEvent("rewarded_ad_rewarded_iron_${RewardedAdState.pendingRewardedName}",null) }
            // Resetting means a later event carries a name only if one is set again before it.
            RewardedAdState.pendingRewardedName = ""
        }
    }

    override fun onAdClosed(adInfo: AdInfo?) {
        // A load is requested only when no video is available, so one that is already loaded is
        // not replaced.
        if (!IronSource.isRewardedVideoAvailable())
            IronSource.loadRewardedVideo()
    }

    override fun onAdClicked(placement: Placement?, adInfo: AdInfo?) {
        context?.let {
            // Uses the same name as the reward event and clears it the same way, so a click logged
            // after a reward has an empty suffix.
            it.let { it1 -> FirebaseAnalytics.getInstance(it1).logEvent("click_ad_rewarded_iron_${RewardedAdState.pendingRewardedName}",null) }
            RewardedAdState.pendingRewardedName = ""
        }
    }
}
