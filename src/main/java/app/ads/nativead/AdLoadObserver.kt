/*
 * Reacts to network result events for one ad unit. On a successful result it makes sure
 * NativeAdHelper.nativeSlots holds a NativeAdSlot for adUnitId, creating and registering one when
 * missing, and then asks NativeAdHelper to load an ad into it.
 */
package app.ads.nativead

import androidx.lifecycle.Observer
import app.log.Logger
import app.ui.BaseActivity
import network.AdResult

class AdLoadObserver (private val activity: BaseActivity<*, *>, private val adUnitId: String) : Observer<AdResult> {
    override fun onChanged(it: AdResult) {
        if (it?.success == true) {
            var adSlot = NativeAdHelper.nativeSlots.firstOrNull { item -> item.idName == adUnitId }
            if (adSlot == null) {
                NativeAdSlot().apply {
                    setupIds(activity.applicationContext, adUnitId)
                    NativeAdHelper.nativeSlots.add(this)
                }
            }

            // The slot built above is not assigned to adSlot, so the list is searched again to
            // pick it up; if its ids could not be set up, loadAds makes no request.
            adSlot = NativeAdHelper.nativeSlots.firstOrNull { item -> item.idName == adUnitId }
            Logger.forest.logDebug("loadAdmobNativeDetectInternet ${adSlot?.idName}")
            NativeAdHelper.loadAds(activity.applicationContext, adSlot)
        }
    }
}
