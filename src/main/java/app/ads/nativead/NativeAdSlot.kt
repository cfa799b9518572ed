/*
 * Holds the state of one named ad unit: the loaded NativeAd, the AdMob ids read from the
 * string-array resource named idName, the containers that display the ad, and the show counters.
 * NativeAdHelper reads and writes these fields directly while loading and binding. Containers must
 * be added through addContainer so they point back to this slot.
 */
package app.ads.nativead

import android.content.Context
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.ads.nativetemplates.Utils
import com.google.android.gms.ads.nativead.NativeAd
import com.renmerel.trueads.admob.nativead.NativeAdmobContainer
import app.log.Logger

class NativeAdSlot() {
    var nativeAd: NativeAd? = null
    /**
     * Starts at 0, so NativeAdHelper's earlier-than-now check passes from the start.
     */
    var lastLoadTime = 0L
    /**
     * refreshAds uses this to pick the most-shown slot.
     */
    var showCount = 0L
    var totalShowCount = 0L  // tuc la da show
    var loading = false
    var idName = ""
    val containers = arrayListOf<NativeAdmobContainer>()
    val idsAds = arrayListOf<String>()
    /**
     * Starts at -1 so the first increment in loadAds selects index 0.
     */
    var indexLoaded = -1
    /**
     * Id that served the last loaded ad; empty until an ad loads.
     */
    var idLoaded = ""

    /**
     * Links the container back to this slot, starts the shimmer on a TemplateView, and adds an
     * AttachStateLogger. It also registers the container as a lifecycle observer when the view has
     * a tree lifecycle owner. A container added twice is listed twice, and findContainer returns
     * the first.
     */
    fun addContainer(c: NativeAdmobContainer) {
        c.adData = this
        val child = c.parentFrameLayoutNative
        child?.run {
            if (this is TemplateView) {
                showShimmer()
            }
            this.findViewTreeLifecycleOwner()?.run {
                this.lifecycle.addObserver(c)
            }
            this.addOnAttachStateChangeListener(AttachStateLogger())
        }
        containers.add(c)
    }

    /**
     * Both counters wrap back to 0 when they reach Long.MAX_VALUE instead of overflowing.
     */
    fun incrementShown() {
        showCount += 1
        Logger.forest.logDebug("idNativeAdmob $idName countShowed $showCount")
        if (showCount == Long.MAX_VALUE) {
            showCount = 0
        }
        totalShowCount += 1
        if (totalShowCount == Long.MAX_VALUE) {
            totalShowCount = 0
        }
    }

    /**
     * Returns the first container whose idView equals the id; NativeAdHelper passes the view's
     * hashCode.
     */
    fun findContainer(containerId: Int): NativeAdmobContainer? {
        return containers.firstOrNull { container -> container.idView == containerId }
    }

    /**
     * Sets idName, then loads the ad ids from the string-array resource of the same name, found
     * through Utils.resIdByName. If that lookup throws, idsAds keeps its previous contents; for a
     * new slot that means empty, so loadAds never requests for it.
     */
    fun setupIds(context: Context, idName: String) {
        this.idName = idName
        val arrays: Array<String>
        try {
            arrays = context.resources.getStringArray(with(Utils) { context.resIdByName(idName, "array") })
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // Clearing first makes a repeat call replace the ids rather than append to them.
            idsAds.clear()
            idsAds.addAll(arrays)
            idsAds.forEach { insideId ->
                Logger.forest.logDebug("setupIdAds name $idName idAds $insideId")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
