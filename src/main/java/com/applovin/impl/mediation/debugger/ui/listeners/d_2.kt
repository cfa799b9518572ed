package com.applovin.impl.mediation.debugger.ui.listeners

import android.app.Activity


import callbacks.AlbumController


import ads.AdmobFullScreenCallback
import ads.InterstitialAds

// Runs the deferred call selected by [a] with the two stored arguments.
class d_2 (@JvmField val a:Int, @JvmField val b_5: Any?, @JvmField val c : Any?) : Runnable{
    /**
     * The generic casts below cannot be checked at run time, so a mismatched pair only fails
     * inside the target call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each code expects b_5 and c of specific types; a mismatch throws ClassCastException.
        // Only the app's own two calls are kept: the other codes called into ad and library
        // internals that are not part of this build.
        when(a){
            20->{
                val activity = b_5 as Activity
                val positionAdsName = c as String

                // Showing on a finishing or destroyed activity is skipped, so the ad is simply not
                // shown.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // Show the ad from here.
                    InterstitialAds.interstitialAd?.fullScreenContentCallback =
                        AdmobFullScreenCallback(activity, InterstitialAds.listener, positionAdsName)
                    // The callback is attached before show() so it is in place for every event.
                    // Nothing happens if no ad is loaded.
                    InterstitialAds.interstitialAd?.show(activity)
                }

            }
            12 ->{
                b_5 as AlbumController
                c as String
                // The flag is set even when the fragment is detached.
                b_5.albumFragment.appWasKilled = true
                // requireContext() throws when the fragment is not added, so the load waits on
                // this check.
                if (b_5.albumFragment.isAdded){
                    b_5.albumFragment.viewModel.loadAlbum(1,b_5.albumFragment.requireContext(),c,b_5.albumFragment.fileExtension,b_5.albumFragment.exportPaths)
                }
            }
        }
    }

}
