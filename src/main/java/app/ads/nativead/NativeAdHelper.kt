/*
 * Keeps a process-wide list of NativeAdSlot objects, one per idName, and drives AdMob native ad
 * loading and binding for them. showNativeAd finds or creates the slot and a NativeAdmobContainer
 * for a TemplateView, binds any cached ad and calls loadAds when a new ad is needed. loadAds
 * rotates through the slot's ids, and its callbacks store the ad and rebind each container of the
 * slot. contextRef is captured by the first loadAds call and is used by the callbacks and by
 * refreshAds, so refreshAds loads nothing before any load has run. Each slot's loading flag keeps
 * at most one request per slot in flight.
 */
package app.ads.nativead

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import app.log.Logger
import app.ui.BaseActivity
import com.google.android.ads.nativetemplates.CheckTouchableLayout
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.ads.nativetemplates.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.renmerel.trueads.admob.ControlAds
import com.renmerel.trueads.admob.nativead.NativeAdmobContainer
import network.ResultEvents
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets

object NativeAdHelper {
    /**
     * Held weakly and assigned only while null, so once that Context is collected the load
     * callbacks pass null to bindContainer, which then returns without binding.
     */
    var contextRef: WeakReference<Context>? = null
    /**
     * Filled from the local asset JSON on the first failed load, and only when the asset is
     * non-empty.
     */
    var adsConfig: AdsConfig? = null
    val assetFileName: String? = "ads_local.json"
    /**
     * Set after the first attempt to read the asset even when the asset is missing or empty, so
     * the read happens at most once per process.
     */
    var localLoaded = false
    /**
     * Shared by showNativeAd, refreshAds and AdLoadObserver; slots are looked up by idName and are
     * not removed by this object.
     */
    val nativeSlots = arrayListOf<NativeAdSlot>()
    /**
     * Requests ads for every slot that has none, then passes the slot with the highest showCount
     * to loadAds again if it has been shown at all. Example: A has showCount 3 and a cached ad, B
     * has showCount 0 and no ad. B is requested in the loop, then A goes to loadAds, which
     * requests only if A is not loading and its totalShowCount and lastLoadTime checks pass.
     */
    fun refreshAds() {
        if (nativeSlots.size > 0) {
            for (item in nativeSlots) {
                if (item.nativeAd == null) {
                    contextRef?.get()?.let { loadAds(it, item) }
                }
            }

            // If the most-shown slot was just requested in the loop, its loading flag turns this
            // second call into a no-op.
            val mostShowNative = nativeSlots.maxByOrNull { it.showCount }
            if (mostShowNative != null) {
                Logger.forest.logDebug("checkToRefreshAds mostShowNative ${mostShowNative.showCount}")
                if (mostShowNative.showCount > 0) {
                    contextRef?.get()?.let { loadAds(it, mostShowNative) }
                }
            }
        }

    }

    /**
     * Subscribes to network result events for the lifetime of the activity; each successful result
     * makes AdLoadObserver load idAdmobNative. No subscription is made when
     * ControlAds.canRequestAds() is false at call time.
     */
    fun observeAds(activity: BaseActivity<*, *>, idAdmobNative: String) {
        if (!ControlAds.canRequestAds()) return
        val lazyLoadBannerAdmob = ResultEvents.observeEventResult()
        lazyLoadBannerAdmob.observe(activity, AdLoadObserver(activity, idAdmobNative))
    }
    /**
     * Starts one AdMob request for the slot when ads may be requested, the slot is not already
     * loading, and it has ids. A null slot is ignored, but a null contextRef is still filled from
     * context first.
     */
    fun loadAds(context: Context, mTemp: NativeAdSlot?) {
        if (contextRef == null) {
            contextRef = WeakReference(context)
        }
        mTemp?.run {
            val canRequestAds = ControlAds.canRequestAds()
            val mIdsAds = idsAds
            Log.d("NativeAdAdmob", "loadAdsNative canRequestAds $canRequestAds mIdsAds size ${mIdsAds.size}")
            if (ControlAds.canRequestAds() && !this.loading
                && mIdsAds.isNotEmpty()
            ) {
                val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
                // Reload when nothing is cached, or when the cached ad has been shown and
                // lastLoadTime is earlier than now; otherwise the cached ad is kept.
                if (this.nativeAd == null || // neu ko co adNativeAdmob
                    (totalShowCount > 0 && lastLoadTime < System.currentTimeMillis())
                ) {
                    // Round-robin over idsAds, so every request, including one after a failure,
                    // uses the next id. With three ids, indexLoaded starts at -1 and goes to 0, 1,
                    // 2, then 3 wraps back to 0.
                    indexLoaded += 1
                    if (indexLoaded < 0 || indexLoaded >= mIdsAds.size) {
                        indexLoaded = 0
                    }
                    // The builder uses the caller's context, but the callbacks below bind with
                    // whatever contextRef holds.
                    val adLoader = AdLoader.Builder(context, mIdsAds[indexLoaded])
                        .forNativeAd { nativeAd ->
                            this.nativeAd = nativeAd
                            this.loading = false

                            containers.forEach { adContainer ->
                                bindContainer(
                                    contextRef?.get(),
                                    this,
                                    adContainer
                                )
                            }
                        }
                        .withAdListener(object : AdListener() {

                            override fun onAdClicked() {
                                super.onAdClicked()

                                // Only a container whose CheckTouchableLayout recorded a touch and
                                // is visible is counted. So one click logs one analytics event
                                // named after that layout's tag, carrying the id that served the
                                // ad.
                                mTemp?.run {
                                    containers.forEach { container ->
                                        container.parentFrameLayoutNative?.let { layout ->
                                            if (layout is CheckTouchableLayout && layout.checkClicked() && layout.visibility == View.VISIBLE) {
                                                layout.context?.let { viewContext ->
                                                    Logger.forest.logDebug(
                                                        "checkViewClicked " + layout.hashCode() + "  " + layout.tag
                                                    ) // tags để phân biệt native
                                                    FirebaseAnalytics.getInstance(viewContext).logEvent("click_ad_native_admob_${layout.tag}", Bundle().apply {
                                                        putString("id_ads", container.adData?.idLoaded)
                                                    })
                                                }
                                                // Clearing the touch keeps a later click on another
                                                // layout from being reported for this one as well.
                                                layout.resetTouch()
                                            }
                                        }
                                    }
                                }
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                val context = contextRef?.get()
                                // The local asset is read on the first failure only, and only
                                // while contextRef still holds a Context.
                                if (!localLoaded && context != null) {
                                    val adConfig: String? = try {
                                        assetFileName?.let {
                                            val `is`: InputStream = context.assets.open(it)
                                            // available() is taken as the whole asset size, and
                                            // the asset is read in a single call.
                                            val size = `is`.available()
                                            val buffer = ByteArray(size)
                                            `is`.read(buffer)
                                            `is`.close()
                                            String(buffer, StandardCharsets.UTF_8)
                                        } ?: run {
                                            ""
                                        }
                                    } catch (ex: IOException) {
                                        ex.printStackTrace()
                                        ""
                                    }

                                    if (!TextUtils.isEmpty(adConfig)) {
                                        adsConfig = Gson().fromJson(adConfig, AdsConfig::class.java)
                                    }
                                    localLoaded = true
                                }
                                // After a failure the loading flag is cleared and containers are
                                // rebound with whatever ad the slot already holds. No retry is
                                // scheduled here; the next loadAds call moves on to the next id.
                                mTemp?.run {
                                    val idAds = idsAds[indexLoaded]
                                    Log.e("NativeAdAdmob", "onAdFailedToLoad $idAds ${loadAdError.message}")
                                    loading = false

                                    containers.forEach { adContainer ->
                                        bindContainer(
                                            contextRef?.get(),
                                            this,
                                            adContainer
                                        )
                                    }
                                }
                            }



                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                mTemp?.run {
                                    // Records which id served the ad; the click event above
                                    // reports it.
                                    idLoaded = idsAds[indexLoaded]
                                    loading = false
                                    Log.d("NativeAdAdmob", "onAdLoaded $idLoaded")
                                }
                            }
                        }).build()

                    mTemp?.run {
                        Log.d(
                            "NativeAdAdmob",
                            "loadAdsNative real request $idName  id ${mIdsAds[indexLoaded]} time load ${this.lastLoadTime}"
                        )
                    }
                    // Set before the request so that overlapping calls are rejected by the loading
                    // check until a callback clears it.
                    loading = true
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }
        }
    }


    /**
     * Binds the slot's ad into a container's view by one of three routes. A NativeAdView already
     * inside the view is reused and bound with true. Otherwise a TemplateView's own nativeAdView
     * is bound with false. Otherwise the layout for typeAdsNative is inflated and its NativeAdView
     * is bound with false. Returns early when the view, context or container is null, and skips
     * binding for a null slot.
     */
    @SuppressLint(" InflateParams")
    fun bindContainer(context: Context?, mTemp: NativeAdSlot?, container: NativeAdmobContainer?) {
        val adView = container?.parentFrameLayoutNative
        if (adView === null || context === null || container === null) return
        val type = container.typeAdsNative
        var loaiNativeAdView: NativeAdView? = null
        val layoutId = Utils.getLayoutIdFromType(type)
        var currentAdView = NativeAdmobContainer.findNativeAdView(adView)
        Logger.forest.logDebug(
            "setViewNativeAdmob id container : " + adView.hashCode() + " currentAdView:  " + currentAdView
        )
        if (currentAdView != null && mTemp != null) container.bindAd(
            currentAdView,
            mTemp,
            true
        )
        if (currentAdView == null) {
            if (adView is TemplateView) {
                currentAdView = adView.nativeAdView
                if (currentAdView != null && mTemp != null) container.bindAd(
                    currentAdView,
                    mTemp,
                    false
                )
            } else { // adView ko phai TemplateView,
                // Inflated with no parent; the callback runs after this method has returned, so
                // this binding happens later.
                AsyncLayoutInflater(context).inflate(layoutId, null) { view, _, _ ->
                    loaiNativeAdView = NativeAdmobContainer.findNativeAdView(view as? FrameLayout)

                    if (loaiNativeAdView != null && mTemp != null) container.bindAd(
                        loaiNativeAdView!!,
                        mTemp,
                        false
                    )
                }
            }
        }

    }

    /**
     * Reads the TemplateView's ad type, local-ads, shimmer and auto-release settings, then
     * registers the view as a container of the slot named idAdmobNative and shows or requests its
     * ad.
     */
    @JvmOverloads
    fun showNativeAd(
        activity: AppCompatActivity,
        idAdmobNative: String,
        container: TemplateView,
        enableYoutubeAnim: Boolean,
        showAdsListener: NativeAdListener?
    ) {
        val type = container.typeAds
        val isEnableAdsLocal = container.enableAdsLocal
        val shimmerEnabled = container.shimmerAnimation
        val autoRelease = container.autoRelease

        val mTemp = nativeSlots.firstOrNull { item -> item.idName == idAdmobNative }
        mTemp?.run {
            // Containers are keyed by the view's hashCode, so a repeat call for the same
            // TemplateView reuses its entry instead of adding a second one.
            var currentAdView = findContainer(container.hashCode())
            if (currentAdView == null) {
                currentAdView = NativeAdmobContainer(
                    container.hashCode(),
                    container,
                    type,
                    enableYoutubeAnim,
                    isEnableAdsLocal,
                    showAdsListener
                ).apply {
                    this.autoRelease = autoRelease
                    this.shimmerEnabled = shimmerEnabled
                }
                addContainer(currentAdView)
            }
            // A cached ad is bound at once, before the reload decision below.
            findContainer(container.hashCode())?.let { adContainer ->
                if (nativeAd != null) {
                    bindContainer(activity.applicationContext, this, adContainer)
                }
            }
            // Same reload rule as in loadAds; the shimmer is started only when there is no ad to
            // show yet.
            if (nativeAd === null ||  // neu ko co adNativeAdmob
                (totalShowCount > 0 && lastLoadTime < System.currentTimeMillis())
            ) {
                val isLaunchedByInternet = nativeAd === null
                if (isLaunchedByInternet) {
                    hideShimmer(container, this@run)
                }
                loadAds(activity.applicationContext, this@run)
            }
        } ?: run {
            // No slot exists for this id yet: build one from the id's string-array resource,
            // attach the container, register the slot, then start the shimmer and request its
            // first ad. If setupIds fails, idsAds stays empty and loadAds makes no request.
            val newSlot = NativeAdSlot().apply {
                setupIds(activity.applicationContext, idAdmobNative)

                val mixedAdmob = NativeAdmobContainer(
                    container.hashCode(),
                    container,
                    type,
                    enableYoutubeAnim,
                    isEnableAdsLocal,
                    showAdsListener
                ).apply {
                    this.autoRelease = autoRelease
                    this.shimmerEnabled = shimmerEnabled
                }
                addContainer(mixedAdmob)
                NativeAdHelper.nativeSlots.add(this)
            }
            hideShimmer(container, newSlot)
            loadAds(activity.applicationContext, newSlot)
        }


        Logger.forest.logInfo("showNativeAdAdmob $container context $activity")
    }

    /**
     * For a TemplateView it calls showShimmer(). For other views it finds the slot's container by
     * the view's hashCode and, when a NativeAdView is inside, caches its child backgrounds and
     * calls showHideShimmer(true, true). showNativeAd passes a TemplateView, so only the first
     * branch runs from there.
     */
    fun hideShimmer(adView: FrameLayout, mTemp: NativeAdSlot) {
        if (adView is TemplateView) {
            adView.showShimmer()
        } else {
            mTemp.findContainer(adView.hashCode())?.run {
                val nativeAdViews = NativeAdmobContainer.findNativeAdView(parentFrameLayoutNative)
                nativeAdViews?.let {
                    it.cacheChildBackgrounds()
                    showHideShimmer(true, true)
                }
            }
        }
    }

}
