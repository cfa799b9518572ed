/* Plain stand-in for the Google Mobile Ads SDK (not served): only the members the app calls; ads never fill. */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
