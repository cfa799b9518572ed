/* Plain stand-in for the ironSource / LevelPlay SDK (not served): starts at once, never has an ad. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class IronSource {
    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener rewardedVideoListener;

    private IronSource() {}

    /** The kinds of ad the SDK serves. */
    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, BANNER, OFFERWALL, NATIVE_AD
    }

    /** Calls back at once. */
    public static void init(Context context, String appKey, InitializationListener listener) {
        if (listener != null) listener.onInitializationComplete();
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {}

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void onResume(Activity activity) {}

    public static void onPause(Activity activity) {}

    public static boolean isInterstitialReady() {
        return false;
    }

    /** Fails with no fill on the main looper. */
    public static void loadInterstitial() {
        final LevelPlayInterstitialListener listener = interstitialListener;
        if (listener != null) onMain(() -> listener.onAdLoadFailed(noFill()));
    }

    /** There is never an ad to show: the show fails on the main looper. */
    public static void showInterstitial() {
        final LevelPlayInterstitialListener listener = interstitialListener;
        if (listener != null) onMain(() -> listener.onAdShowFailed(noFill(), null));
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    /** No fill: the rewarded listener hears on the main looper that no video is available. */
    public static void loadRewardedVideo() {
        final LevelPlayRewardedVideoListener listener = rewardedVideoListener;
        if (listener != null) onMain(listener::onAdUnavailable);
    }

    public static Placement getRewardedVideoPlacementInfo(String placementName) {
        return null;
    }

    private static IronSourceError noFill() {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show");
    }

    private static void onMain(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}
