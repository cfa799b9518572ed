/*
 * Loads AppLovin MAX native ads for a NativeAdState and puts a native ad view into each of that
 * state's containers. loadNativeAd picks the next ad unit id, creates the loader on the first
 * pass, installs a listener, sets isLoading and starts the load. The listener's load and failure
 * callbacks clear isLoading and call bindNativeView for the containers. The object keeps
 * process-wide state: the first context it was given, held weakly, and a fallback config that is
 * read from assets at most once, on the first failed load.
 */
package app.nativeads

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.log.Logger
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.ads.nativetemplates.CheckTouchableLayout
import com.google.android.ads.nativetemplates.R
import com.google.android.ads.nativetemplates.TemplateViewApplovin
import com.google.android.ads.nativetemplates.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.renmerel.trueads.applovin.nativead.NativeApplovinContainer
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets

internal object ApplovinNativeLoader {

    const val LOCAL_CONFIG_FILE = "ads_local.json"
    /**
     * Set only by the first loadNativeAd call. The callbacks bind with whatever it still refers
     * to, and bindNativeView returns early once it is null.
     */
    var contextRef: WeakReference<Context>? = null
    /**
     * Parsed with Gson from the asset file on the first failed load, and only when that read
     * produced text.
     */
    var rollbackConfig: RollbackConfig? = null
    /**
     * Becomes true after the first attempt even if the asset could not be read, so the file is
     * tried at most once per process.
     */
    var assetsLoaded = false
    val loadedStates = ArrayList<NativeAdState>()

    /**
     * Returns silently when the container, its frame or the context is null. A view already in the
     * frame is reused and passed with true. Otherwise a TemplateViewApplovin supplies its own
     * view. Any other frame gets a new MaxNativeAdView built from the layout chosen by
     * typeAdsNative.
     */
    fun bindNativeView(context: Context?, adState: NativeAdState, container: NativeApplovinContainer?) {
        container ?: return
        val frameLayout = container.parentFrameLayoutNative ?: return
        context ?: return
        val typeAdsNative = container.typeAdsNative
        val layoutId = Utils.getLayoutIdFromTypeApplovin(typeAdsNative)
        val currentAdView = NativeApplovinContainer.findNativeAdView(frameLayout)
        Logger.forest.logInfo("setViewNativeApplovin id container : " + frameLayout.hashCode() + " currentAdView:  " + currentAdView)
        if (currentAdView != null) {
            container.addViewToContainer(currentAdView, adState, true)
        }
        if (currentAdView == null) {
            if (frameLayout is TemplateViewApplovin) {
                // If the template has no nativeAdView, nothing is added to the container.
                frameLayout.nativeAdView?.let { view ->
                    container.addViewToContainer(view, adState, false)
                }
            } else {
                // Maps the template's view ids to the MAX asset slots: title, body, advertiser,
                // icon, media, call to action and options.
                val maxNativeAdViewBinder = MaxNativeAdViewBinder.Builder(layoutId)
                    .setTitleTextViewId(R.id.ad_headline)
                    .setBodyTextViewId(R.id.ad_body)
                    .setAdvertiserTextViewId(R.id.advertiser)
                    .setIconImageViewId(R.id.ad_app_icon)
                    .setMediaContentViewGroupId(R.id.ad_media)
                    .setCallToActionButtonId(R.id.ad_call_to_action)
                    .setOptionsContentViewGroupId(R.id.ad_options_view)
                    .build()
                val max = MaxNativeAdView(maxNativeAdViewBinder, frameLayout.context)
                max.id = R.id.max_native_ad_view
                container.addViewToContainer(max, adState, false)
            }
        }
    }

    fun loadNativeAd(context: Context, adState: NativeAdState) {
        // Later calls with other contexts do not replace the first one.
        if (contextRef == null) contextRef = WeakReference(context)
        val isLoading = adState.isLoading
        val mIdsAds = adState.adUnitIds
        Log.d("NativeAdApplovin", "loadAdsNative isLoading $isLoading  mIdsAds  size ${mIdsAds.size}")
        // isLoading is set just before loadAd and cleared only in the loaded and failed callbacks,
        // so a second call during a load does nothing.
        if (isLoading || mIdsAds.isEmpty()) {
            return
        }
        val firebaseRemoteConfig = Firebase.remoteConfig
        // && binds tighter than ||, so a load starts when there is no ad yet, or when expireTime
        // is positive and showAfterTime has passed. Otherwise the call does nothing.
        if (adState.ad == null || adState.expireTime > 0 && adState.showAfterTime < System.currentTimeMillis()) {
            // Round robin: currentIndex starts at -1, so with three ids the loads use 0, 1, 2,
            // then 0 again. Any out-of-range value also wraps to 0.
            var currentIndex = adState.currentIndex
            currentIndex += 1
            adState.currentIndex = currentIndex
            if (adState.currentIndex < 0 || adState.currentIndex >= mIdsAds.size) adState.currentIndex = 0

            // The loader is built once, with the id chosen on that pass. Later changes to
            // currentIndex do not rebuild it.
            if (adState.loader == null) {
                adState.loader = MaxNativeAdLoader(mIdsAds[adState.currentIndex], context)
            }

            // A new listener is installed on every load. It captures this call's id list and
            // remote config instance.
            adState.loader?.setNativeAdListener(object : MaxNativeAdListener() {
                override fun onNativeAdExpired(nativeAd: MaxAd) {}

                // The click callback does not say which view was clicked. Each visible container
                // frame that is a CheckTouchableLayout and reports checkClicked logs an event
                // named with its tag, and its touch is then reset.
                override fun onNativeAdClicked(ad: MaxAd) {
                    for (container in adState.containers) {
                        val view = container.parentFrameLayoutNative ?: continue
                        if (view !is CheckTouchableLayout) continue
                        if (!(view as CheckTouchableLayout).checkClicked()) continue
                        if (view.visibility != View.VISIBLE) {
                            continue
                        }
                        val context1 = view.context
                        if (context1 != null) {
                            Logger.forest.logInfo("checkViewClicked " + view.hashCode() + "  " +
                                        view.tag
                            )
                            val bundle = Bundle()
                            bundle.putString("id_ads", null)
                            FirebaseAnalytics.getInstance(context1)
                                .logEvent("click_ad_native_applovin_" + view.tag, bundle)
                        }
                        (view as CheckTouchableLayout).resetTouch()
                    }
                }

                override fun onNativeAdLoaded(maxNativeAdView: MaxNativeAdView?, maxAd: MaxAd) {
                    // An ad that is already held makes this a refresh, so the old ad is destroyed
                    // through the loader before it is replaced.
                    val isInvalidated = adState.ad != null
                    if (isInvalidated) {
                        adState.loader?.destroy(adState.ad)
                    }
                    // Resetting expireTime to 0 keeps the reload condition in loadNativeAd false
                    // until expireTime is made positive again.
                    adState.expireTime = 0
                    adState.ad = maxAd

                    // For example, with the time at 1,000,000 ms and a config value of 30,000,
                    // showAfterTime becomes 1,030,000.
                    adState.showAfterTime = System.currentTimeMillis() + firebaseRemoteConfig.getLong("ads_admob_native_show_after_times")
                    for (container in adState.containers) {
                        val view = container.parentFrameLayoutNative ?: continue
                        val tag = view.tag
                        val isShown = view.isShown
                        Logger.forest.logInfo("loadAdsNative id ${adState.placement} Done $tag isShown $isShown hasOldNative $isInvalidated")
                        // On a refresh, containers that are on screen keep their current view, and
                        // only the hidden ones are bound again.
                        if (isInvalidated && view.isShown) {
                            continue
                        }
                        bindNativeView(contextRef?.get(), adState, container)
                    }
                    val currentMax = mIdsAds[adState.currentIndex]
                    adState.isLoading = false
                    Log.d("NativeAdApplovin", "onAdLoaded $currentMax")
                }

                override fun onNativeAdLoadFailed(mId: String, maxError: MaxError) {
                    // Load the bundled fallback config once.
                    val context1 = contextRef?.get()
                    // The null check on the context also defers the read: if the context is gone,
                    // the read is tried again on a later failure.
                    if (!assetsLoaded && context1 != null) {
                        var json = ""
                        if (LOCAL_CONFIG_FILE != null) {
                            try {
                                val `is` = context1.assets.open(LOCAL_CONFIG_FILE)
                                val buffer = ByteArray(`is`.available())
                                `is`.read(buffer)
                                `is`.close()
                                json = String(buffer, StandardCharsets.UTF_8)
                            } catch (ex: IOException) {
                                ex.printStackTrace()
                            }
                        }

                        // An empty result, for example after an IOException, leaves any earlier
                        // rollbackConfig unchanged.
                        if (!TextUtils.isEmpty(json)) {
                            rollbackConfig = Gson().fromJson(json, RollbackConfig::class.java)
                        }
                        assetsLoaded = true
                    }
                    // The log uses the id at currentIndex, not the callback's own argument.
                    val mId = adState.adUnitIds[adState.currentIndex]
                    val message = maxError.message
                    Log.e("NativeAdApplovin", "onAdFailedToLoad $mId $message")
                    adState.isLoading = false
                    // Containers are still bound after a failure, with adState.ad left as it was:
                    // null, or the previous ad.
                    for (container in adState.containers) {
                        bindNativeView(contextRef?.get(), adState, container)
                    }
                }
            })

            adState.isLoading = true
            adState.loader?.loadAd()
        }
    }
}
