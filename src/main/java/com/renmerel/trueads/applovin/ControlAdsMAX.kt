/*
 * Process-wide observer that refills ad caches when the app comes back to the foreground. It
 * registers with the process lifecycle in the init block, so it starts only when the object is
 * first accessed. On each event that leaves the process at least RESUMED, it reloads each native
 * ad state that has no ad and logs the most-shown native placement. It also reloads interstitial
 * and rewarded ads when ad unit ids exist, no ad is loaded and the activity reference is still
 * alive.
 */
package com.renmerel.trueads.applovin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import app.log.Logger

import app.nativeads.ApplovinNativeLoader

import bannerads.BannerAdManager

import com.renmerel.trueads.applovin.banner.BannerAdApplovinModel

import interstitialads.InterstitialAdManager

import rewardads.RewardAdManager

object ControlAdsMAX : LifecycleEventObserver {

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private val enabled: Boolean = true
    private val destroyObservers = mutableListOf<() -> Unit>()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val currenScreen = source.lifecycle.currentState
        // The check uses the source's current state rather than the event, and enabled is fixed
        // true, so every event seen while resumed passes.
        if (currenScreen.isAtLeast(Lifecycle.State.RESUMED) && enabled) {
            Logger.forest.logInfo("onStateChanged application ${currenScreen.name}")

            ApplovinNativeLoader.loadedStates.takeIf { it.isNotEmpty() }?.forEach {
                if (it.ad == null) {
                    // Native reloads need the shared weak context; if it has been collected, that
                    // state stays without an ad until a later resume.
                    val context = ApplovinNativeLoader.contextRef?.get()
                    if (context != null) {
                        ApplovinNativeLoader.loadNativeAd(context, it)
                    }
                }
            }

            ApplovinNativeLoader.loadedStates.takeIf { it.isNotEmpty() }?.maxBy {
                it.showTimes
            }?.let {
                Logger.forest.logInfo("checkToRefreshAds mostShowNative ${it.placement}")
            }

            InterstitialAdManager.activityRef?.get()?.let {
                if (InterstitialAdManager.adUnitIds.isNotEmpty() && InterstitialAdManager.interstitialAd == null) {
                    InterstitialAdManager.setupAd(it)
                    InterstitialAdManager.loadAd()
                }
            }

            RewardAdManager.activityRef?.get()?.let {
                if (RewardAdManager.adUnitIds.isNotEmpty() && RewardAdManager.rewardedAd == null) {
                    RewardAdManager.setupAd(it)
                    RewardAdManager.loadAd()
                }
            }

            BannerAdManager.bannerModels?.forEach {
                val container = it
                if (container is BannerAdApplovinModel) {
                }
            }
        }
    }

}
