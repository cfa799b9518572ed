/*
 * Records rewarded-ad load results in RewardAdHolder: a success stores the ad and the time it
 * loaded, and success or failure both clear isLoading.
 */
package ads.rewarded

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardAdLoadCallback : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Log.e("RewardAdAdmob", "onAdFailedToLoad " + error.message)
        RewardAdHolder.isLoading = false
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        super.onAdLoaded(rewardedAd)
        RewardAdHolder.rewardedAd = rewardedAd
        // Wall-clock milliseconds, set only when a load succeeds.
        RewardAdHolder.lastLoadTime = System.currentTimeMillis()
        RewardAdHolder.isLoading = false
    }
}
