/* Plain stand-in for the Google Mobile Ads SDK (not served): only the members the app calls; ads never fill. */
package com.google.android.gms.ads;

/** The kind of ad a query signal is generated for. */
public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED
}
