/*
 * Packs a selector and two untyped values into a Runnable so a callback can be scheduled now and
 * carried out later by the static helper or inline code that kind picks. Each branch casts first
 * and second to the types its target expects, so whoever builds it must pair the kind with
 * matching values. A mismatch or an unexpected null throws when run() executes, not when the
 * object is built. Kinds 8 and 12 do their work inline; every other kind only hands both values
 * on.
 */
package com.applovin.exoplayer2.b

import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import android.widget.ImageView

import channels.UpdateProducer
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinPostbackListener
import com.sollelor.fileminer.recovery.ui.main.album_fragment.AlbumFragment
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ktx.`RemoteConfigKt$configUpdates$1$registration$1`
import com.renmerel.trueads.admob.open.AppOpenAdAdmob
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.vungle.ads.a0_2
import com.vungle.ads.j0_2
import com.vungle.ads.s1_2

// Runs one of several deferred callbacks, selected by kind, with the two captured values.
class e0_2(val kind: Int, val first: Any?, val second: Any?) :
    Runnable {

    override fun run() {
        // Kinds 0 to 16 have their own branch; any other value, negative ones included, falls
        // through to the last branch.
        when (kind) {
            0 -> {
                g_2.a_2.b((first as g_2.a_2), (second as String))
            }

            1 -> {
                com.applovin.exoplayer2.m.n_2.a_2.b((first as com.applovin.exoplayer2.m.n_2.a_2), (second as String))

            }

            2 -> {
                com.applovin.impl.adview.b_2.u((first as com.applovin.impl.adview.b_2), (second as WebView))

            }

            3 -> {
                com.applovin.impl.sdk.utils.f_2.a((first as com.applovin.impl.sdk.utils.f_2), (second as Runnable))

            }

            4 -> {
                // The helper takes the Uri first and the ImageView second, the reverse of the
                // order in which they are stored.
                com.applovin.impl.sdk.utils.l_2.e((second as Uri), (first as ImageView))

            }

            5 -> {
                com.applovin.impl.sdk.utils.m_2.F((first as AppLovinAdDisplayListener), (second as AppLovinAd))

            }

            6 -> {
                com.applovin.impl.sdk.utils.m_2.H((first as AppLovinNativeAdEventListener), (second as AppLovinNativeAd))

            }

            7 -> {
                com.applovin.impl.sdk.utils.m_2.N((first as AppLovinPostbackListener), (second as String))

            }

            8 -> {
                with(first as AlbumFragment) {
                    // The flag is set before the isAdded check, so it becomes true even when no
                    // load follows.
                    appWasKilled = true

                    // requireContext() throws on a detached fragment, so the load is attempted
                    // only while the fragment is added; otherwise the callback stops after setting
                    // the flag.
                    if (isAdded) {
                        viewModel.loadAlbum(0, requireContext(), (second as String), albumType, albumPaths)
                    }
                }
            }

            9 -> {
                AudioRendererEventListener.EventDispatcher.d(
                    (first as AudioRendererEventListener.EventDispatcher),
                    (second as Exception)
                )
            }

            10 -> {
                FirebaseMessaging.j(
                    (first as FirebaseMessaging),
                    (second as TaskCompletionSource<*>)
                )
            }

            11 -> {
                `RemoteConfigKt$configUpdates$1$registration$1`.a(
                    (first as UpdateProducer),
                    (second as ConfigUpdate)
                )
            }

            12 -> {
                // The Activity may be null, and then no ad is shown; the AppOpenAdAdmob cast is
                // not nullable and throws on null.
                val activity = first as Activity?
                val admob = second as AppOpenAdAdmob
                if (activity != null)
                    // isShowAds is read from the instance when this runs, not when the callback
                    // was created.
                    admob.showAdOpenIfAvailable(
                        activity,
                        admob.isShowAds
                    )

            }

            13 -> {
                BiddingBaseManager.b((first as BiddingBaseManager), (second as String))
            }

            14 -> {
                a0_2.a.a((first as a0_2), (second as s1_2))
            }

            15 -> {
                // Arguments are passed second first here, unlike most branches.
                com.vungle.ads.internal.g_2.b((second as j0_2), (first as com.vungle.ads.internal.g_2))
            }

            16 -> {
                com.vungle.ads.internal.network.e_2.c((first as com.vungle.ads.internal.network.e_2), (second as String))
            }

            else -> {
                // Any kind outside 0 to 16 is handled as this one and succeeds only if its values
                // have these two types.
                com.vungle.ads.internal.ui.e_2.b((first as  com.vungle.ads.internal.ui.e_2),(second as WebView) )
            }
        }
    }
}
