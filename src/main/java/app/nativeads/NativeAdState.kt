/*
 * Mutable state for one placement, shared by loadNativeAd, its listener callbacks and
 * bindNativeView.
 */
package app.nativeads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.renmerel.trueads.applovin.nativead.NativeApplovinContainer

class NativeAdState {
    val placement: String = ""
    var loader: MaxNativeAdLoader? = null
    var isLoading = false
    var ad: MaxAd? = null
    /**
     * Starts at -1, so the first increment in loadNativeAd selects index 0.
     */
    var currentIndex = -1
    var showAfterTime: Long = 0
    var expireTime: Long = 0
    var showTimes: Long = 0
    val containers = ArrayList<NativeApplovinContainer>()
    val adUnitIds = ArrayList<String>()
}
