/* Plain stand-in for AppLovin MAX (not served): MAX native ads never fill, so the view keeps the empty template. */
package com.applovin.mediation.nativeAds

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

/** A native ad view: the binder's layout inflated inside a frame, its parts left empty. */
class MaxNativeAdView(val binder: MaxNativeAdViewBinder, context: Context) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true)
    }
}
