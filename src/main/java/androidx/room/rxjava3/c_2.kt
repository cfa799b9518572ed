/*
 * Serves as a multi-purpose callback: the code in a picks which static target is called, and b and
 * c hold the arguments stored for that target. Each interface method casts b and c to fixed types,
 * so an instance must be built with the code and argument types its caller expects. The consent
 * path sets flags on ControlAds, starts MobileAds at most once per that shared flag, and then
 * notifies an optional callback.
 */
package androidx.room.rxjava3

import android.app.Activity
import android.util.Log

import adsetup.ConsentCallback
import adsetup.InitializationListener

import com.applovin.exoplayer2.ac_2
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.l.p_2
import com.applovin.impl.mediation.debugger.ui.listeners.d_2
import com.applovin.impl.sdk.n_2
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.FormError
import com.renmerel.trueads.admob.ControlAds

import consent.ConsentInfoHolder

// Forwards each callback to a target chosen by [a], using the stored arguments [b] and [c].
class c_2 (@JvmField val a :Int , @JvmField val b : Any?, @JvmField val c : Any?) : p_2.a_2<Any?>, com.applovin.impl.sdk.utils.b_2.a_2, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any?>, ConsentInfoHolder.ConsentListener {
    override fun executeUserConsentForm(e: FormError?) {
        // b must be the Activity and c a ConsentCallback or null.
        val activity = b as Activity
        val callback = c as ConsentCallback?
        if (e != null) {
            Log.w("gatherConsent", "%s: %s".format(e.errorCode, e.message)) // This string will not depend on the runtime locale.
        }
        // Debug mode is turned off on every consent result, before ads may be requested.
        ControlAds.debugMode = false
        Log.e("ControlAds", "initAdsWithConsent callback " + ControlAds.canRequestAds())

        if (ControlAds.canRequestAds()) {
            val applicationContext = activity.applicationContext
            if (!ControlAds.mobileAdsInitialized) {
                // The shared flag is set before initialize, so a later consent result skips
                // initialization.
                ControlAds.mobileAdsInitialized = true
                MobileAds.initialize(applicationContext, InitializationListener())
            }
        }

        // onConsentDone is called whether or not ads can be requested; only a null callback skips
        // it.
        if (callback!=null){
            if (ControlAds.canRequestAds()){
                callback.onConsentDone()
            }else{
                callback.onConsentDone()
            }
        }
    }

    override fun invoke(listener: Any?) {
        // Codes 1 to 4 go to the exoplayer helpers in the applovin packages and 8 to 10 go to
        // AnalyticsCollector; any other code, such as 7, reaches f0 with c cast to Exception.
        when(a){
            10-> AnalyticsCollector.e(b as AnalyticsListener.EventTime, c as String,listener as AnalyticsListener)
            9-> AnalyticsCollector.K(b as AnalyticsListener.EventTime, c as MediaMetadata,listener as AnalyticsListener)
            8-> AnalyticsCollector.O(b as AnalyticsListener.EventTime, c as Metadata,listener as AnalyticsListener)

            4-> com.applovin.exoplayer2.a.a_2.y(b as com.applovin.exoplayer2.a.b_2.a_2, c as Exception,listener as com.applovin.exoplayer2.a.b_2)
            3-> com.applovin.exoplayer2.a.a_2.S(b as com.applovin.exoplayer2.a.b_2.a_2, c as com.applovin.exoplayer2.c.e_2,listener as com.applovin.exoplayer2.a.b_2)
            2-> com.applovin.exoplayer2.a.a_2.W(b as com.applovin.exoplayer2.a.b_2.a_2, c as ac_2,listener as com.applovin.exoplayer2.a.b_2)
            1->com.applovin.exoplayer2.a.a_2.g0(b as com.applovin.exoplayer2.a.b_2.a_2, c as ak,listener as com.applovin.exoplayer2.a.b_2)
            else-> AnalyticsCollector.f0(b as AnalyticsListener.EventTime, c as Exception,listener as AnalyticsListener)
        }
    }

    override fun onActivityCreated(activity: Activity?) {
        // The activity passed in must be a MaxDebuggerAdUnitWaterfallsListActivity, or the cast
        // throws.
        d_2.b(b as com.applovin.impl.mediation.debugger.b.a.a_2, c as n_2, activity as MaxDebuggerAdUnitWaterfallsListActivity)
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        // Code 6 passes c as a TransportContext; every other code casts it to a map, and the
        // unchecked cast does not check the map's key or value types.
        return when(a){
            6-> Uploader.b(b as Uploader, c as TransportContext);
            else-> Uploader.c(b as Uploader, c as Map<Integer, Integer>);
        }

    }
}
