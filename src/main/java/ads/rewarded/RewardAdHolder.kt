/*
 * Process-wide rewarded-ad state held in a singleton: the loaded ad, a loading flag and its last
 * load time.
 */
package ads.rewarded

import android.content.Context
import com.google.android.gms.ads.rewarded.RewardedAd
import java.lang.ref.WeakReference

object RewardAdHolder {

    var rewardedAd: RewardedAd? = null
    var isLoading = false
    var lastLoadTime = 0L

    val mIdAdsRewards = mutableListOf<String>()

    var currentIndex = -1
    var rewardContext: WeakReference<Context>? = null

}
