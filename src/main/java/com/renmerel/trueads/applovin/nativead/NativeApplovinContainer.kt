/*
 * Binds an AppLovin MaxNativeAdView into a parent FrameLayout and manages the shimmer placeholder
 * around it. When the state holds a loaded ad, addViewToContainer renders it through the state's
 * loader. When there is no ad and local ads are allowed, it fills the same view with a random
 * rollback item from ApplovinNativeLoader.rollbackConfig and wires its clicks to the click
 * handlers and the optional listener. setShimmerVisible swaps child backgrounds for placeholder
 * shapes and back, using the savedBackgrounds that addViewToContainer captures before the first
 * swap. TemplateViewApplovin parents get their own showShimmer and hideShimmer calls instead, and
 * equality and hashing use the six constructor values.
 */
package com.renmerel.trueads.applovin.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.ads.nativead.ClickAction
import app.log.Logger
import app.nativeads.ApplovinNativeLoader
import app.nativeads.NativeAdItem
import app.nativeads.NativeAdState
import app.nativeads.ViewClickHandler

import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.ads.nativetemplates.R
import com.google.android.ads.nativetemplates.TemplateViewApplovin
import com.google.android.ads.nativetemplates.VisibleChangeListener

import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Random

class NativeApplovinContainer(
    val idView: Int = 0,
    val parentFrameLayoutNative: FrameLayout? = null,
    val typeAdsNative: Int = 1,
    val isMediaView: Boolean = false,
    val enableAdsLocal: Boolean = true,
    val listener: ActionAdsListener? = null
) : LifecycleEventObserver, VisibleChangeListener {

    /**
     * Last observed visibility of the parent; onVisibilityChanged refreshes it only while the
     * parent is attached to a window.
     */
    private var visible = false
    /**
     * Points at the view last bound by addViewToContainer; the weak reference lets that view be
     * collected, after which the render step below draws nothing.
     */
    var adView: WeakReference<MaxNativeAdView>? = null
    /**
     * Original backgrounds of the constContent children, keyed by view id; filled once and read
     * back when the shimmer is turned off.
     */
    private val savedBackgrounds = HashMap<Int, Drawable?>()
    /**
     * Always true here, so setShimmerVisible passes animEnable straight to showShimmer.
     */
    private val enableShimmer = true

    companion object {
        /**
         * Depth-first search that returns the first MaxNativeAdView in child order, descending
         * into nested groups before later siblings and returning from inside forEach as soon as a
         * match appears; a null group or no match gives null.
         */
        fun findNativeAdView(viewGroup: ViewGroup?): MaxNativeAdView? {
            viewGroup?.let {
                it.children.forEach { child ->
                    if (child is MaxNativeAdView) {
                        return child
                    }
                    if (child is ViewGroup) {
                        findNativeAdView(child)?.let { found -> return found }
                    }
                }
            }
            return null
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (!event.targetState.isAtLeast(Lifecycle.State.RESUMED) && (event.targetState == Lifecycle.State.DESTROYED)) {

        }
    }

    /**
     * Reached through TemplateViewApplovin once this container registers as its listener; nothing
     * changes while the parent is missing or detached.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (parentFrameLayoutNative != null && parentFrameLayoutNative!!.isAttachedToWindow) {
            // chưa đc hiển thị
            if (!visible && (visibility == View.VISIBLE) && parentFrameLayoutNative != null) {
                val rootView = parentFrameLayoutNative?.parent
                if (rootView != null && (rootView as ViewGroup).visibility == View.VISIBLE) {
                    parentFrameLayoutNative?.visibility
                }
            }
            // visible mirrors the parent's own visibility, not the visibility argument passed in.
            visible = parentFrameLayoutNative?.visibility == View.VISIBLE
        }
    }

    /**
     * Binds nativeAdView, or a MaxNativeAdView already inside the parent, to this container; when
     * a loaded ad is rendered, refresh true skips re-adding the view to a plain parent.
     */
    fun addViewToContainer(
        nativeAdView: MaxNativeAdView,
        nativeAdState: NativeAdState,
        refresh: Boolean
    ) {
        var nativeViewAd: MaxNativeAdView = nativeAdView
        // reuse a native view already placed in the container
        parentFrameLayoutNative?.children?.find { it is MaxNativeAdView }?.let {
            nativeViewAd = it as MaxNativeAdView
        }

        // Used only for logging; 0 stands for a missing parent.
        val parentID = parentFrameLayoutNative?.hashCode() ?: 0
        Logger.forest.logInfo("addViewTocontainer $parentID adview ${nativeViewAd.hashCode()} refresh ${refresh} nativeAdLoader ${nativeAdState.loader}  nativeAd ${nativeAdState.ad} ")
        // With no parent, nothing is stored or changed beyond the log line.
        if (parentFrameLayoutNative == null) return

        // Set before branching so that the render call below reads the view chosen here.
        adView = WeakReference(nativeViewAd)

        fun saveCurrentBgChildren() {
            Logger.forest.logInfo("saveCurrentBgChildren")
            // Only the first capture counts; otherwise later calls would record the shimmer
            // backgrounds painted by setShimmerVisible as the originals.
            if (savedBackgrounds.isNotEmpty()) return
            // Layouts without constContent record nothing, so the next call tries again.
            val shimmerContent =
                nativeViewAd.findViewById<ConstraintLayout>(R.id.constContent) ?: return
            shimmerContent.children.forEach {
                savedBackgrounds[it.id] = it.background
            }
        }

        // keep the original backgrounds to restore them when the shimmer is hidden
        saveCurrentBgChildren()

        // No loaded ad: the shimmer is cleared first, then either a static placeholder or a
        // rollback item fills the view.
        if (nativeAdState.ad == null) {
            // loader null hoặc not ready
            if (parentFrameLayoutNative is TemplateViewApplovin) {
                val parentFrameLayout = parentFrameLayoutNative as TemplateViewApplovin
                // Registering as visibleChangeListener routes the template's visibility changes to
                // onVisibilityChanged.
                parentFrameLayout.hideShimmer()
                parentFrameLayout.visibleChangeListener = this
            } else {
                setShimmerVisible(enable = false, animEnable = true)
            }

            // With local ads disabled, the placeholder is shown without animation and nothing is
            // filled or attached.
            if (!enableAdsLocal) {
                if (parentFrameLayoutNative is TemplateViewApplovin) {
                    (parentFrameLayoutNative as TemplateViewApplovin).showShimmer(false)
                } else {
                    setShimmerVisible(enable = true, animEnable = false)
                }
                return
            }
            // get random
            val nativeItem: NativeAdItem? =
                ApplovinNativeLoader.rollbackConfig?.takeIf { it.adsRollback != null }
                    ?.takeIf { it.adsRollback!!.isNotEmpty() }?.let {
                        // The bound size - 1 - 0 + 1 equals the list size, so the index can reach
                        // every entry; with 3 items, nextInt(3) + 0 gives 0, 1 or 2. The takeIf
                        // checks above keep this from running on a null or empty list.
                        val random =
                            Random().nextInt(it.adsRollback!!.size - 1 - 0 + 1) + 0

                        it.adsRollback!![random]
                    }

            // The parent is non-null here because of the early return above.
            val context: Context = parentFrameLayoutNative!!.context
            Logger.forest.logInfo("setNativeApplovinFailed ${nativeItem?.title}")
            if (nativeItem != null) {
                val itemId = nativeItem.id
                // fill content
                // image view
                val mediaLayout = nativeViewAd.findViewById<FrameLayout>(R.id.media_ads)
                val titleView = nativeViewAd.findViewById<TextView>(R.id.tv_title_title_native)
                val descriptionView =
                    nativeViewAd.findViewById<TextView>(R.id.tvdescription1_small)
                val btnCTA = nativeViewAd.findViewById<Button>(R.id.btn_small_template)
                val iconView = nativeViewAd.findViewById<ImageView>(R.id.icon_templates)

                if (parentFrameLayoutNative!!.childCount > 0) {
                    val childAt =
                        parentFrameLayoutNative!!.getChildAt(parentFrameLayoutNative!!.childCount - 1)
                    if (childAt is MaxNativeAdView) {
                        val titleView =
                            childAt.findViewById<TextView>(R.id.tv_title_title_native)
                        titleView?.takeIf { TextUtils.isEmpty(it.text) }
                    }
                }

                titleView?.let {
                    it.text = nativeItem.title
                }

                // Media views show the item's cover drawable, resolved by name from the app
                // package and loaded by Glide into a new ImageView.
                if (isMediaView) {
                    mediaLayout?.let {
                        it.isVisible = true
                    }
                    // set image view in media
                    val imageView = ImageView(nativeViewAd.context)
                    // A failed lookup or load is printed, and the empty ImageView is still placed
                    // in the media area.
                    try {
                        val idImg = context?.let {
                            it.resources.getIdentifier(
                                nativeItem.cover,
                                "drawable",
                                it.packageName
                            )
                        }
                        Glide.with(context!!)
                            .load(idImg)
                            .into(imageView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Removing the media children first drops any earlier image before the new one
                    // is added.
                    mediaLayout?.let {
                        it.removeAllViews()
                        it.addView(imageView)
                        // A click opens the item's action with ADS_CLICK_RESUME and the item id,
                        // then notifies listener; the description and icon below follow the same
                        // pattern.
                        it.setOnClickListener {
                            ClickAction(
                                Constants.ADS_CLICK_RESUME,
                                context!!,
                                itemId
                            ).let {
                                it.onClick(mediaLayout)
                                listener?.onClick()
                            }

                        }
                    }
                } else {
                    mediaLayout?.let {
                        it.isVisible = false
                    }
                }

                descriptionView?.let {
                    it.isVisible = true
                    it.text = nativeItem.description
                    it.setOnClickListener {
                        ClickAction(
                            Constants.ADS_CLICK_RESUME,
                            context!!,
                            itemId
                        ).let {
                            it.onClick(descriptionView)
                            listener?.onClick()
                        }
                    }
                }

                btnCTA?.let {
                    it.isVisible = true
                    // Locale.ROOT keeps the upper-casing of the install label independent of the
                    // device locale.
                    it.text = context.resources.getString(R.string.install)
                        .uppercase(Locale.ROOT)
                    // The call-to-action uses ViewClickHandler rather than ClickAction, with the
                    // same constant and item id.
                    it.setOnClickListener { button ->
                        ViewClickHandler(
                            Constants.ADS_CLICK_RESUME,
                            context!!,
                            itemId
                        ).onClick(button)
                        listener?.onClick()
                    }
                }

                iconView?.let {
                    it.isVisible = true
                    // The icon is resolved like the cover, by drawable name and then Glide; errors
                    // are printed and the click handler is still attached.
                    try {
                        val icon = context?.let {
                            it.resources.getIdentifier(
                                nativeItem.icon,
                                "drawable",
                                it.packageName
                            )
                        }
                        Glide.with(context!!)
                            .load(icon)
                            .into(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    it.setOnClickListener { icon ->
                        ClickAction(
                            Constants.ADS_CLICK_RESUME,
                            context!!,
                            itemId
                        ).onClick(icon)
                        listener?.onClick()
                    }
                }
            }
            Logger.forest.logInfo("setNativeApplovinFailed End  $parentFrameLayoutNative")

            // A template parent keeps its own children and re-shows a static shimmer only when no
            // rollback item was found. A plain parent is emptied and given nativeViewAd, with a
            // static shimmer when there is no item and the shimmer hidden when the item filled the
            // view. For example, an empty adsRollback list gives nativeItem null and the static
            // placeholder.
            if (parentFrameLayoutNative is TemplateViewApplovin) {
                if (nativeItem == null) {
                    (parentFrameLayoutNative as TemplateViewApplovin).showShimmer(false)
                }
            } else {
                parentFrameLayoutNative?.removeAllViews()
                parentFrameLayoutNative?.addView(nativeViewAd)
                if (nativeItem == null) {
                    setShimmerVisible(enable = true, animEnable = false)
                } else {
                    setShimmerVisible(enable = false, animEnable = true)
                }
            }
        } else {
            // view success ko hiển thị shimmer
            if (parentFrameLayoutNative is TemplateViewApplovin) {
                (parentFrameLayoutNative as TemplateViewApplovin).hideShimmer()
            } else {
                // A loaded ad never shows the shimmer, so here the saved backgrounds are restored.
                setShimmerVisible(enable = false, animEnable = true)
            }

            // find mediaView
            val mediaLayout = nativeViewAd.findViewById<FrameLayout>(R.id.media_ads)
            val titleView = nativeViewAd.findViewById<TextView>(R.id.tv_title_title_native)
            val descriptionView =
                nativeViewAd.findViewById<TextView>(R.id.tvdescription1_small)
            val btnCTA = nativeViewAd.findViewById<Button>(R.id.btn_small_template)
            val iconView = nativeViewAd.findViewById<ImageView>(R.id.icon_templates)
            // For loaded ads, too, media visibility follows isMediaView.
            mediaLayout?.isVisible = isMediaView

            nativeAdState.loader?.let { nativeAdLoader ->
                Logger.forest.logInfo("addViewTocontainer render ads native ")
                try {
                    // Rendering goes into the weakly held view, so if that view is gone nothing is
                    // drawn; loader exceptions are printed instead of propagating.
                    adView?.get()?.let {
                        nativeAdLoader.render(it, nativeAdState.ad)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            // add view to root container
            if (!refresh && parentFrameLayoutNative !is TemplateViewApplovin) {
                parentFrameLayoutNative?.removeAllViews()
                parentFrameLayoutNative?.addView(nativeViewAd)
                setShimmerVisible(enable = false, animEnable = true)
            }

            val rootView = parentFrameLayoutNative?.parent
            if (rootView != null) {
                if ((rootView as ViewGroup).visibility == View.VISIBLE) {
                    parentFrameLayoutNative?.visibility?.takeIf { it == View.VISIBLE }
                }
            }
        }
    }

    /**
     * enable paints placeholder backgrounds and shows the shimmer; disable restores the saved
     * backgrounds and hides it. Nothing happens when there is no parent or the parent has no
     * shimmer_container.
     */
    fun setShimmerVisible(enable: Boolean, animEnable: Boolean) {
        if (parentFrameLayoutNative != null) {
            // find shimmer
            val shimmerContainer =
                parentFrameLayoutNative?.findViewById<ShimmerFrameLayout>(R.id.shimmer_container)
            Logger.forest.logInfo("showHideShimmerCustom $enable shimmerLayout $shimmerContainer")
            shimmerContainer?.let { shimmerLayout ->
                if (enable) {
                    // enable shimmer
                    shimmerLayout.findViewById<View>(R.id.tv_ads)?.isInvisible = true
                    // find all children change bg
                    shimmerLayout.findViewById<ConstraintLayout>(R.id.constContent)?.let {
                        // Placeholder shapes are picked by child id: icon_wrap gets the small
                        // shimmer drawable, ad_media a gray fill, and every other child the large
                        // drawable.
                        it.children.forEach { child ->
                            val id = child.id
                            when (id) {
                                R.id.icon_wrap -> {
                                    child.setBackgroundResource(R.drawable.bg_shimmer_small)
                                }

                                R.id.ad_media -> {
                                    child.setBackgroundColor(
                                        ContextCompat.getColor(
                                            shimmerLayout.context,
                                            R.color.gray_400
                                        )
                                    )
                                }

                                else -> {
                                    child.setBackgroundResource(R.drawable.bg_shimmer_large)
                                }
                            }
                        }
                    }
                    if (!enableShimmer) {
                        shimmerLayout.showShimmer(false)
                    } else {
                        shimmerLayout.showShimmer(animEnable)
                    }

                    // For a static placeholder, stopShimmer is posted to the view's queue, so it
                    // runs after showShimmer has taken effect.
                    if (!animEnable) {
                        shimmerLayout.post {
                            shimmerLayout.stopShimmer()
                        }
                    }
                } else {
                    // disable shimmer
                    shimmerLayout.findViewById<View>(R.id.tv_ads)?.isVisible = true
                    // restore bg view
                    shimmerLayout.findViewById<ConstraintLayout>(R.id.constContent)?.let {
                        // tv_ads keeps its background; every other child gets its saved drawable,
                        // and a child missing from savedBackgrounds gets null, which clears its
                        // background.
                        it.children.forEach { child ->
                            if (child.id == R.id.tv_ads) {
                                // skip
                            } else {
                                val dr = savedBackgrounds[child.id]
                                child.background = dr
                            }
                        }
                    }
                    shimmerLayout.hideShimmer()
                }
            }
        }
    }

    /**
     * Two containers match when all six constructor values match, with the parent and listener
     * compared by their own equals; adView, visible and savedBackgrounds are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeApplovinContainer) return false

        if (idView != other.idView) return false
        if (parentFrameLayoutNative != other.parentFrameLayoutNative) return false
        if (typeAdsNative != other.typeAdsNative) return false
        if (isMediaView != other.isMediaView) return false
        if (enableAdsLocal != other.enableAdsLocal) return false
        if (listener != other.listener) return false

        return true
    }

    /**
     * Folds the same six values with multiplier 31, consistent with equals. For idView 0, no
     * parent, type 1, no media, local ads on and no listener, the steps give 0, 0, 1, 31, 962 and
     * 29822.
     */
    override fun hashCode(): Int {
        var result = idView
        result = 31 * result + (parentFrameLayoutNative?.hashCode() ?: 0)
        result = 31 * result + typeAdsNative
        result = 31 * result + (if (isMediaView) 1 else 0)
        result = 31 * result + (if (enableAdsLocal) 1 else 0)
        result = 31 * result + (listener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NativeApplovinContainer(idView=$idView, parentFrameLayoutNative=$parentFrameLayoutNative, typeAdsNative=$typeAdsNative, isMediaView=$isMediaView, enableAdsLocal=$enableAdsLocal, listener=$listener)"
    }

}
