package com.applovin.impl.mediation.debugger.ui.listeners

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView

import androidx.room.QueryInterceptorDatabase

import callbacks.AlbumController

import com.applovin.exoplayer2.b.g_2
import com.applovin.impl.adview.n_2
import com.applovin.impl.mediation.MaxErrorImpl
import com.applovin.impl.sdk.ae
import com.applovin.impl.sdk.e.q_2
import com.applovin.impl.sdk.utils.l_2
import com.applovin.impl.sdk.utils.m_2
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.common.base.Supplier
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.common.util.concurrent.Callables
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.vungle.ads.s1_2
import com.vungle.ads.t0_2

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
        // Codes not listed here, such as 21, negatives or values above 24, fall through to the
        // last branch.
        when(a){
            24-> t0_2.b.b(b_5 as t0_2, c as s1_2)
            23-> ShowOperationState.a(b_5 as ShowOperationState, c as UnityAds.UnityAdsShowCompletionState)
            22-> LevelPlayNativeAd.e(b_5 as LevelPlayNativeAd, c as AdInfo)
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
            19-> Callables.b(b_5 as Supplier<*>, c as Runnable)
            18-> RemovalListeners.a(b_5 as RemovalListener<Any?, Any?>, c as RemovalNotification<Any?, Any?>)
            17->VideoRendererEventListener.EventDispatcher.c(b_5 as VideoRendererEventListener.EventDispatcher, c as Exception)
            16->VideoRendererEventListener.EventDispatcher.d(b_5 as VideoRendererEventListener.EventDispatcher, c as DecoderCounters)
            15-> NetworkTypeObserver.a(b_5 as NetworkTypeObserver, c as NetworkTypeObserver.Listener)
            14-> DownloadHelper.f(b_5 as DownloadHelper, c as DownloadHelper.Callback)
            13->AudioRendererEventListener.EventDispatcher.b(b_5 as AudioRendererEventListener.EventDispatcher, c as DecoderCounters)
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
            11->AppLovinAdapterAdViewListener.a(b_5 as AppLovinAdapterAdViewListener, c as AppLovinAd)
            10->m_2.q(b_5 as AppLovinAdDisplayListener, c as AppLovinAd)
            9->l_2.d(b_5 as Uri, c as ImageView)
            8->com.applovin.impl.sdk.n_2.i(b_5 as com.applovin.impl.sdk.n_2, c as String)
            7->q_2.a(b_5 as q_2, c as Runnable)
            6->ae.d(b_5 as ae, c as String)
            5->com.applovin.impl.mediation.d.f_2.i(b_5 as com.applovin.impl.mediation.d.f_2, c as MaxErrorImpl)
            4->com.applovin.impl.adview.b_2.o(b_5 as com.applovin.impl.adview.b_2, c as AppLovinAd)
            3->com.applovin.impl.adview.activity.b.a_2.g(b_5 as n_2, c as Runnable)
            2->g_2.a_2.i(b_5 as g_2.a_2, c as com.applovin.exoplayer2.c.e_2)
            1->QueryInterceptorDatabase.l(b_5 as QueryInterceptorDatabase, c as String)
            0-> ProfileInstallerInitializer.a(b_5 as ProfileInstallerInitializer, c as Context)
            else -> com.vungle.ads.internal.network.e_2.a(b_5 as com.vungle.ads.internal.network.e_2, c as String)
        }
    }

}
