/*
 * Shows one ad slot's native ad inside a FrameLayout and manages the placeholder shimmer around
 * it. When the slot has no ad, it instead fills the view with a randomly chosen local fallback
 * built from app drawables and strings. bindAd populates the NativeAdView's headline, body, media,
 * icon and call-to-action views, and it places the view in the parent itself unless the parent is
 * a TemplateView, which has its own shimmer methods. cacheChildBackgrounds records the original
 * child backgrounds so that showHideShimmer can restore them after painting placeholders over
 * them. Impressions are counted and logged to Firebase Analytics from bindAd, from TemplateView
 * visibility callbacks and on lifecycle resume. On destroy, when autoRelease is set, the container
 * destroys its ad view, unregisters itself and drops itself from the slot's container list.
 */
package com.renmerel.trueads.admob.nativead

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.ads.nativead.AdItem
import app.ads.nativead.ClickAction
import app.ads.nativead.NativeAdHelper
import app.ads.nativead.NativeAdListener
import app.ads.nativead.NativeAdSlot
import app.log.Logger
import adapter.AlbumClickListener
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.ads.nativetemplates.R
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.ads.nativetemplates.VisibleChangeListener
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Random

/**
 * As a data class, equals and hashCode use only the six constructor values, so mutable state such
 * as adData, showCount and backgroundCache does not affect equality.
 */
data class NativeAdmobContainer(
    val idView: Int = 0,
    val parentFrameLayoutNative: FrameLayout? = null,
    val typeAdsNative: Int = 1,
    val isMediaView: Boolean = false,
    val enableAdsLocal: Boolean = true,
    val listener: NativeAdListener? = null,
) : LifecycleEventObserver, VisibleChangeListener {
    /**
     * Maps a child view id to that child's original background. It is filled once by
     * cacheChildBackgrounds and read back when the shimmer is hidden.
     */
    val backgroundCache = hashMapOf<Int, Drawable?>()

    /**
     * trackImpression and onStateChanged read this property, not bindAd's adData argument, so they
     * count nothing until this property is assigned.
     */
    var adData: NativeAdSlot? = null
    /**
     * Counts impressions recorded by this container and wraps back to 0 when it reaches
     * Long.MAX_VALUE.
     */
    var showCount: Long = 0L
    /**
     * When true, a DESTROYED event releases the ad view and detaches this container from its slot.
     */
    var autoRelease: Boolean = true
    /**
     * When false, the shimmer placeholder is shown without animation even if animation was
     * requested.
     */
    var shimmerEnabled: Boolean = true
    /**
     * Records whether the parent was visible at the last visibility callback, so that an
     * impression fires only on a change to visible.
     */
    var visibilityNotified = false
    companion object {
        /**
         * Returns the first direct child that is a NativeAdView. Otherwise it searches each
         * ViewGroup child in turn and returns the first NativeAdView found below it.
         */
        fun findNativeAdView(viewGroup: ViewGroup?): NativeAdView? {
            // Children are visited in order and each ViewGroup is searched depth-first. A
            // NativeAdView nested under an earlier child is therefore returned before a direct
            // NativeAdView child that comes later.
            viewGroup?.children?.forEach { child ->
                if (child is NativeAdView) {
                    return child
                } else if (child is ViewGroup) {
                    findNativeAdView(child)?.let { return it }
                }
            }
            return null
        }
    }

    fun bindAd(mAdView: NativeAdView, adData: NativeAdSlot?, refresh: Boolean) {
        // If the parent already holds a NativeAdView as a direct child, that view is filled
        // instead of mAdView, so a refresh reuses the view already on screen.
        var nativeAdContainer: NativeAdView = mAdView
        parentFrameLayoutNative?.children?.firstOrNull { it is NativeAdView }?.let { child ->
            nativeAdContainer = child as NativeAdView
        }
        Logger.forest.logInfo("addViewTocontainer ${parentFrameLayoutNative.hashCode()} adview ${nativeAdContainer.hashCode()} refresh $refresh")
        // Without a parent there is nowhere to show the ad, so the method returns after only
        // logging.
        val parentViewGroup = parentFrameLayoutNative ?: return
        nativeAdContainer.let { adView ->
            val containerMajor = parentViewGroup is TemplateView
            // This must run before showHideShimmer paints placeholder backgrounds, or the cache
            // would store placeholders instead of the originals.
            adView.cacheChildBackgrounds()
            val nativeAd: NativeAd? = adData?.nativeAd
            val isMediaView = isMediaView
            val listenerCallback = listener
            if (nativeAd == null) {
                /**
                 * Hide shimmer display
                 */
                if (containerMajor) {
                    val parentTemplateValue =
                        (parentViewGroup as TemplateView).also { it.hideShimmer() }
                    parentTemplateValue.setVisibleChangeListener(this@NativeAdmobContainer)
                } else {
                    showHideShimmer(false, true)
                }
                // Listeners are told the load finished even when no remote ad exists, before any
                // fallback is attempted.
                listenerCallback?.onLoaded()

                // With local ads disabled, only a static placeholder shimmer is left visible and
                // nothing else is bound.
                if (!enableAdsLocal) {
                    if (containerMajor) {
                        (parentViewGroup as TemplateView).showShimmer(false)
                    } else {
                        showHideShimmer(true, false)
                    }
                    return
                }
                // No remote ad: fall back to a random local ad
                val context = parentViewGroup.context
                val application = NativeAdHelper.adsConfig
                val rollbackNativeAds = application?.adsRollback
                val mAdRollback: AdItem? =
                    if (application != null
                        && rollbackNativeAds != null
                        && rollbackNativeAds.size > 0
                    ) {
                        // The expression reduces to nextInt(size), so every entry can be chosen.
                        // For three fallback ads, nextInt(3) gives index 0, 1 or 2.
                        rollbackNativeAds[Random().nextInt(
                            rollbackNativeAds.size - 1 - 0 + 1
                        ) + 0]
                    } else {
                        null
                    }

                Logger.forest.logInfo("setNativeAdmobFailed ${mAdRollback?.title}")
                if (mAdRollback != null) {
                    // The fallback's id is the target handed to every click handler set below.
                    val packageName = mAdRollback.id

                    adView.mediaView = adView.findViewById(R.id.ad_media)
                    adView.headlineView = adView.findViewById(R.id.ad_headline_2)
                    adView.bodyView = adView.findViewById(R.id.ad_body)
                    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                    adView.iconView = adView.findViewById(R.id.ad_app_icon)

                    // keep an already populated ad view instead of filling in the local ad
                    val count: Int =
                        parentViewGroup.childCount
                    // If the parent's last child is a NativeAdView whose headline already has
                    // text, the fallback is skipped so shown content is not overwritten. The
                    // shimmer state set above stays as it is.
                    if (count > 0) {
                        val childLast: View? = parentViewGroup.getChildAt(count - 1)
                        if (childLast is NativeAdView) {
                            childLast.headlineView = childLast.findViewById(R.id.ad_headline_2)
                            if (childLast.headlineView != null && (childLast.headlineView as TextView).text != null
                                && (childLast.headlineView as TextView).text.isNotEmpty()
                            ) {
                                return  // do not replace content
                            }
                        }
                    }

                    (adView.headlineView as TextView?)?.text = mAdRollback.title
                    if (isMediaView) {
                        adView.mediaView?.visibility = View.VISIBLE
                        val imageCover = ImageView(adView.context)
                        // The cover is looked up by name among the app's drawables. If loading
                        // throws, the stack trace is printed and an empty ImageView is still added
                        // to the media view.
                        try {
                            val identifierDrawCover = context.resources.getIdentifier(
                                mAdRollback.cover,
                                "drawable", context.packageName
                            )
                            Glide.with(context).load(identifierDrawCover).into(imageCover)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val mediaViewAdRollback: MediaView? = adView.mediaView
                        mediaViewAdRollback?.let {
                            it.removeAllViews()
                            it.addView(imageCover)
                            it.setOnClickListener(
                                ClickAction(
                                    0,
                                    context,
                                    packageName
                                )
                            )
                        }
                    } else {
                        adView.mediaView?.visibility = View.GONE
                    }

                    adView.bodyView?.visibility = View.VISIBLE
                    adView.bodyView?.let {
                        (it as TextView).text = mAdRollback.description
                        it.setOnClickListener(
                            AlbumClickListener(
                                2,
                                context,
                                packageName
                            )
                        )
                    }

                    adView.callToActionView?.let {
                        it.visibility = View.VISIBLE
                        (it as TextView).text =
                            context.resources.getString(R.string.install)
                                .uppercase()
                        it.setOnClickListener(
                            ClickAction(
                                0,
                                context, packageName
                            )
                        )
                    }

                    adView.iconView?.let {
                        it.visibility = View.VISIBLE
                        try {
                            val identifier = context.resources.getIdentifier(
                                mAdRollback.icon,
                                "drawable", context.packageName
                            )

                            // The icon is resolved by resource name from the app's drawables in
                            // the same way as the cover.
                            Glide.with(context).load(identifier).into(it as ImageView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        it.setOnClickListener(
                            ClickAction(
                                0,
                                context, packageName
                            )
                        )
                    }
                }

                Logger.forest.logInfo("setNativeAdmobFailed End  $parentViewGroup")
                // A plain FrameLayout is cleared and given the ad view as its only child. Its
                // shimmer stays as a static placeholder when no fallback was found and is hidden
                // otherwise. A TemplateView only gets a static shimmer when there was no fallback.
                if (!containerMajor) {
                    parentViewGroup.removeAllViews()
                    parentViewGroup.addView(adView)
                    if (mAdRollback == null) showHideShimmer(true, false) else showHideShimmer(false, true)
                } else {
                    if (mAdRollback == null) (parentViewGroup as TemplateView).showShimmer(false)
                }
                return
            }
            // Remote ad path: the placeholder is hidden first, then the asset views are bound from
            // the NativeAd.
            if (containerMajor) {
                (parentViewGroup as TemplateView).hideShimmer()
            } else {
                showHideShimmer(false, true)
            }
            adView.mediaView = adView.findViewById(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline_2)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)

            (adView.headlineView as TextView?)?.text = nativeAd.headline

            adView.mediaView?.let { mediaView ->
                if (isMediaView) {
                    mediaView.visibility = View.VISIBLE
                    val mediaContent: MediaContent? = nativeAd.mediaContent
                    // If the ad has no media content, the media view keeps whatever content it had
                    // before.
                    if (mediaContent != null) {
                        adView.mediaView?.mediaContent = mediaContent
                    }
                } else {
                    mediaView.visibility = View.GONE
                }
            }

            // A missing body becomes INVISIBLE and keeps its layout space, while a missing icon
            // below becomes GONE and collapses.
            if (nativeAd.body == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView?)?.text = nativeAd.body
            }

            adView.callToActionView?.let {
                if (nativeAd.callToAction == null) {
                    it.visibility = View.INVISIBLE
                } else {
                    it.visibility = View.VISIBLE
                    (it as Button).text = nativeAd.callToAction
                }
            }

            adView.iconView?.let {
                if (nativeAd.icon == null) {
                    it.visibility = View.GONE
                } else {
                    (it as ImageView).setImageDrawable(
                        nativeAd.icon?.drawable
                    )
                    it.visibility = View.VISIBLE
                }
            }
            // This method tells the Google Mobile Ads SDK that you have finished populating
            // your native ad view with this native ad.
            adView.setNativeAd(nativeAd)
            // On a refresh the ad view stays where it is. On a first bind, a plain FrameLayout
            // gets it as its only child. A TemplateView parent is never modified here.
            if (!refresh) {
                if(!containerMajor){
                    parentViewGroup.removeAllViews()
                    parentViewGroup.addView(adView)
                    showHideShimmer(false, true)
                }
                listenerCallback?.onLoaded()
            } else {
                listenerCallback?.onLoaded()
            }
            // This counts only when adData is set and the parent and its direct parent are both
            // visible.
            trackImpression()
        }
    }
    /**
     * With show true, hides the tv_ads view and paints placeholders over the children: a small
     * shimmer shape for the icon, gray for the media and a large shape for the rest. With
     * animation false, the shimmer is removed on the next message-loop pass through post, leaving
     * only the painted placeholders. With show false, tv_ads is shown again, the cached
     * backgrounds are restored and the shimmer is hidden.
     */
    fun showHideShimmer(show: Boolean, animation: Boolean = true) {
        val parentViewTargetSetting = parentFrameLayoutNative
        if (parentViewTargetSetting != null) {
            val shimmerFrameLayout = parentViewTargetSetting.findViewById<ShimmerFrameLayout?>(R.id.shimmerLayoutTarget)
            Logger.forest.logInfo("showHideShimmerCustom $show shimmerLayout $shimmerFrameLayout")
            if (shimmerFrameLayout != null) {
                if (show) {
                    shimmerFrameLayout.findViewById<View?>(R.id.tv_ads)?.visibility = View.INVISIBLE
                    val shimmerContainer = shimmerFrameLayout.findViewById<ConstraintLayout?>(R.id.constraintLayoutTarget)
                    shimmerContainer?.children?.forEachIndexed { _, view ->
                        if (view.id == R.id.icon_wrap) {
                            view.setBackgroundResource(R.drawable.bg_shimmer_small)
                        } else if (view.id == R.id.ad_media) {
                            val color = ContextCompat.getColor(
                                shimmerFrameLayout.context,
                                R.color.gray_400
                            )
                            view.setBackgroundColor(color)
                        } else {
                            view.setBackgroundResource(R.drawable.bg_shimmer_large)
                        }
                    }
                    if (!shimmerEnabled) {
                        shimmerFrameLayout.showShimmer(false)
                    } else shimmerFrameLayout.showShimmer(animation)
                    if (!animation) {
                        shimmerFrameLayout.post { shimmerFrameLayout.hideShimmer() }
                    }
                } else {
                    shimmerFrameLayout.findViewById<View?>(R.id.tv_ads)?.visibility = View.VISIBLE
                    val trueAdsSettingsParent =
                        shimmerFrameLayout.findViewById<ConstraintLayout?>(R.id.constraintLayoutTarget)
                    trueAdsSettingsParent?.children?.forEachIndexed { _, viewChildItem ->
                        if (viewChildItem.id != R.id.tv_ads)
                            // tv_ads is skipped. A child without a cached entry gets a null
                            // background.
                            viewChildItem.background = backgroundCache[viewChildItem.id]
                    }
                    shimmerFrameLayout.hideShimmer()
                }
            }
        }
    }

    /**
     * The cache is filled only while it is empty, so a later bind after placeholders were painted
     * cannot overwrite the original backgrounds.
     */
    fun NativeAdView.cacheChildBackgrounds() {
        Logger.forest.logInfo("saveCurrentBgChildren")
        if (backgroundCache.isEmpty()) {
            val trueAdsSettingsParentSave =
                findViewById<ConstraintLayout?>(R.id.constraintLayoutTarget)
            trueAdsSettingsParentSave?.children?.forEach { viewChildCache ->
                backgroundCache[viewChildCache.id] =
                    viewChildCache.background
            }
        }
    }

    /**
     * Acts only while the parent is attached to a window. For example, a VISIBLE callback with
     * visibilityNotified false tracks one impression, and further VISIBLE callbacks do not. The
     * flag is then updated from the parent's own visibility, not from the visibility argument.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        val parentViewVisChange = parentFrameLayoutNative
        if (parentViewVisChange != null && parentViewVisChange.isAttachedToWindow) {
            if (!visibilityNotified && visibility == View.VISIBLE) {
                trackImpression()
            }
            visibilityNotified = parentViewVisChange.visibility == View.VISIBLE
        }
    }

    /**
     * Requires the parent, the parent's direct parent and a loaded NativeAd. Each call bumps both
     * the slot's count and this container's count.
     */
    fun trackImpression() {
        val parentViewTrack = parentFrameLayoutNative ?: return
        if (parentViewTrack.parent == null || (parentViewTrack.parent as ViewGroup).visibility != View.VISIBLE
            || parentViewTrack.visibility != View.VISIBLE
        ) return
        if (adData != null && adData?.nativeAd != null) {
            adData?.incrementShown()
            incrementShowCount()
            val context = parentViewTrack.context
            if (context != null) {
                // The event name ends with the parent's tag, which becomes the text "null" when no
                // tag is set.
                FirebaseAnalytics.getInstance(context)
                    .logEvent("show_ad_native_admob_${parentViewTrack.tag}", null)
            }
        }
    }

    fun incrementShowCount() {
        showCount++
        if (showCount >= Long.MAX_VALUE) showCount = 0
        Logger.forest.logInfo("countShowViewAds ${parentFrameLayoutNative?.hashCode()} count$showCount")
    }

    /**
     * On resume, a container that is currently shown counts one impression and logs it with the
     * slot's idLoaded as id_ads.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event.targetState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (adData != null && adData?.nativeAd != null && parentFrameLayoutNative != null) {
                val container = parentFrameLayoutNative!!
                // isShown also requires every ancestor to be visible and the view to be attached,
                // which is stricter than the check in trackImpression.
                if(container.isShown){
                    Logger.forest.logInfo("onStateChanged to resume ${container.hashCode()} ")
                    adData?.incrementShown()
                    incrementShowCount()
                    val context = container.context
                    if (context != null) {
                        val bundle = Bundle()
                        bundle.putString(
                            "id_ads",
                            adData?.idLoaded
                        )
                        FirebaseAnalytics.getInstance(context)
                            .logEvent("show_ad_native_admob_${container.tag}", bundle)
                    }
                }
            }
        } else if (event.targetState == Lifecycle.State.DESTROYED) {
            if (adData != null && parentFrameLayoutNative != null) {
                Logger.forest.logInfo("onStateChanged destroy ${parentFrameLayoutNative.hashCode()} autoRelease $autoRelease ")
                if (autoRelease) {
                    if (adData != null) {
                        // This destroys the NativeAdView found under the parent and stops
                        // listening to the parent's view-tree lifecycle, so no later events reach
                        // this container.
                        findNativeAdView(parentFrameLayoutNative)?.destroy()
                        parentFrameLayoutNative!!.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(
                            this@NativeAdmobContainer
                        )
                        Logger.forest.logInfo("releaseAdView ${parentFrameLayoutNative.hashCode()}")
                    }
                    // remove this container from the ad slot's containers
                    val iterator = adData?.containers?.iterator()
                    while (iterator != null && iterator.hasNext()) {
                        val adContainer: NativeAdmobContainer = iterator.next()
                        if (adContainer.idView == this@NativeAdmobContainer.idView) {
                            iterator.remove()
                        }
                    }
                }
            }
        }
    }

    /**
     * Lists only the constructor values, as the generated data-class form would.
     */
    override fun toString(): String {
        return "NativeAdmobContainer(idView=${idView}, parentFrameLayoutNative=$parentFrameLayoutNative, typeAdsNative=$typeAdsNative, isMediaView=$isMediaView, enableAdsLocal=$enableAdsLocal, listener=$listener)"
    }
}
