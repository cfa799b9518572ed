/* Plain stand-in for AppLovin MAX (not served): MAX native ads never fill. */
package com.applovin.mediation.nativeAds

/** Names the layout of a native ad view and the ids of its parts. */
class MaxNativeAdViewBinder private constructor(
    val layoutResourceId: Int,
    val titleTextViewId: Int,
    val bodyTextViewId: Int,
    val advertiserTextViewId: Int,
    val iconImageViewId: Int,
    val mediaContentViewGroupId: Int,
    val callToActionButtonId: Int,
    val optionsContentViewGroupId: Int
) {
    /**
     * Unlike the SDK's builder, this one has no star-rating view id setter, so a layout's
     * star-rating view stays unbound.
     */
    class Builder(private val layoutResourceId: Int) {
        private var titleTextViewId = 0
        private var bodyTextViewId = 0
        private var advertiserTextViewId = 0
        private var iconImageViewId = 0
        private var mediaContentViewGroupId = 0
        private var callToActionButtonId = 0
        private var optionsContentViewGroupId = 0

        fun setTitleTextViewId(id: Int) = apply { titleTextViewId = id }
        fun setBodyTextViewId(id: Int) = apply { bodyTextViewId = id }
        fun setAdvertiserTextViewId(id: Int) = apply { advertiserTextViewId = id }
        fun setIconImageViewId(id: Int) = apply { iconImageViewId = id }
        fun setMediaContentViewGroupId(id: Int) = apply { mediaContentViewGroupId = id }
        fun setCallToActionButtonId(id: Int) = apply { callToActionButtonId = id }
        fun setOptionsContentViewGroupId(id: Int) = apply { optionsContentViewGroupId = id }

        fun build() = MaxNativeAdViewBinder(
            layoutResourceId, titleTextViewId, bodyTextViewId, advertiserTextViewId,
            iconImageViewId, mediaContentViewGroupId, callToActionButtonId, optionsContentViewGroupId
        )
    }
}
