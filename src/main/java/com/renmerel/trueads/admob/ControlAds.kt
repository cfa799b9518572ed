/*
 * A process-wide singleton that watches the whole app's lifecycle. Each time the app comes back to
 * the foreground, it refreshes native ads. It also reloads the interstitial and rewarded ads when
 * none is held or the held one is more than an hour old. The interstitial and rewarded paths run
 * only while their stored weak context still resolves and at least one ad unit id is configured.
 * canRequestAds combines consentRequired and consentInfo into the gate that is checked before a
 * rewarded load starts.
 */
package com.renmerel.trueads.admob

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.BannerAdCache
import app.ads.nativead.NativeAdHelper
import app.log.Logger
import ads.InterstitialAds
import ads.rewarded.RewardAdHolder
import ads.rewarded.RewardAdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.ump.ConsentDebugSettings
import java.lang.ref.WeakReference
import consent.ConsentInfoHolder

object ControlAds : LifecycleEventObserver {
    var adsLoadingEnabled = false
    var rewardLoadingEnabled = false
    var interstitialEnabled = false

    /**
     *  Whether application resume events trigger ad reloads.
     */
    var observing: Boolean = false
    var consentInfo: ConsentInfoHolder? = null
    var consentRequired = false
    var debugSettings: ConsentDebugSettings? = null
    var debugMode = false
    val autoRefresh = true
    val retryDelayMillis = 500L

    /**
     * The object registers itself the first time it is accessed. addObserver replays catch-up
     * events synchronously while observing is still false, so joining an already resumed process
     * triggers no reloads; only later resumes do.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        observing = true
    }

    /**
     * Without the consent requirement the answer is always true. With it, a missing consentInfo
     * gives false, and otherwise the UMP ConsentInformation decides.
     */
    fun canRequestAds(): Boolean {
        return if (consentRequired) {
            if (consentInfo == null) return false
            consentInfo!!.consentInformation.canRequestAds()
        } else {
            true
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // This tests the owner's current state rather than the event type, so the block runs for
        // any event delivered while the process is resumed.
        if (source.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (observing) {
                Logger.forest.logInfo("onStateChanged application ${source.lifecycle.currentState.name}")
                NativeAdHelper.refreshAds()
                // The interstitial reload needs a live context from its weak reference and a
                // non-empty list of ad ids.
                InterstitialAds.appContext?.get()?.let { context ->
                    if (InterstitialAds.adIds.size > 0) {
                        // 1 * 60 * 60 * 1000 is 3,600,000 ms. With lastLoadTime = T, a resume at T
                        // + 3,600,001 reloads, while one at T + 3,600,000 keeps the cached ad.
                        if (InterstitialAds.interstitialAd == null || InterstitialAds.lastLoadTime + 1 * 60 * 60 * 1000 < System.currentTimeMillis()) {
                            InterstitialAds.loadInterstitial(context)
                        }
                    }
                }

                // Reload the rewarded ad when none is cached or the cached one is older than an hour
                RewardAdHolder.rewardContext?.get()?.let { context ->
                    val mIdAdsRewards = RewardAdHolder.mIdAdsRewards
                    if (mIdAdsRewards.size > 0
                        && (RewardAdHolder.rewardedAd == null || RewardAdHolder.lastLoadTime + 3600000L < System.currentTimeMillis())
                    ) {
                        if (RewardAdHolder.rewardContext == null) {
                            RewardAdHolder.rewardContext = WeakReference(context)
                        }
                        Log.d(
                            "RewardAdAdmob",
                            "loadRewardAdAdmob canRequestAds ${canRequestAds()} isLoading ${RewardAdHolder.isLoading} mIdAdsRewards size ${mIdAdsRewards.size}"
                        )
                        // This repeats the age check and also requires consent and no load already
                        // running, so two resumes in quick succession cannot start parallel loads.
                        if (canRequestAds() && !RewardAdHolder.isLoading
                            && (RewardAdHolder.rewardedAd == null || RewardAdHolder.lastLoadTime + 3600000L < System.currentTimeMillis())
                            && mIdAdsRewards.size > 0
                        ) {
                            val request = AdRequest.Builder().build()
                            // The flag is set before RewardedAd.load, so it is already true if
                            // another resume arrives while this request is in flight.
                            RewardAdHolder.isLoading = true
                            // The ad unit ids are used round-robin, and any index that falls out
                            // of range wraps to 0. With two ids, index 1 becomes 2 and then resets
                            // to 0; a starting value of -1 becomes 0 directly.
                            RewardAdHolder.currentIndex += 1
                            if (RewardAdHolder.currentIndex < 0 || RewardAdHolder.currentIndex >= mIdAdsRewards.size) {
                                RewardAdHolder.currentIndex = 0
                            }
                            RewardedAd.load(
                                context,
                                mIdAdsRewards[RewardAdHolder.currentIndex],
                                request,
                                RewardAdLoadCallback()
                            )
                        }
                    }
                }

                BannerAdCache.banners?.forEach { _ ->
                    // Banner models need no action on application resume.
                }
            }
        }
    }

}
