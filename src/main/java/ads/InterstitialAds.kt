/*
 * Holds process-wide interstitial state in one singleton: AdMob loading that rotates over a list
 * of unit ids, and a gated ironSource show. loadInterstitial fills interstitialAd asynchronously;
 * AdmobFullScreenCallback clears it on dismiss and calls loadInterstitial again. showInterstitial
 * decides from remote config, saved preferences and action counters whether to show, parks the
 * caller's callbacks in AdCallbackHolder, then shows or reports failure. The callback classes copy
 * currentActionTime into lastAdmobShowTime or lastIronShowTime, and the action gate reads the
 * ironSource one.
 */
package ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.renmerel.trueads.admob.ControlAds
import com.ironsource.mediationsdk.IronSource
import app.ads.ironsource.AdCallbackHolder
import app.ads.ironsource.AdCallbacks
import app.log.Logger
import timing.AdTimers
import java.lang.ref.WeakReference

object InterstitialAds {
    /**
     * Wall-clock millis of the last successful AdMob load; a held ad counts as fresh for one hour
     * after it.
     */
    var lastLoadTime = 0L
    val adIds = ArrayList<String>()
    /**
     * Starts at -1 so the first increment picks index 0; each later load moves to the next id and
     * wraps to 0.
     */
    var loadIndex = -1
    /**
     * Weak so the singleton does not keep a Context alive; only the first context passed in is
     * stored.
     */
    var appContext: WeakReference<Context>? = null
    var interstitialAd: InterstitialAd? = null //Admob
    var isLoading: Boolean = false
    var currentActionTime = 0L
    var lastAdmobShowTime = 0L
    var lastIronShowTime = 0L
    var listener: AdCallback? = null
    var ironListener: AdCallbacks? = null


    fun loadInterstitial(context: Context) {
        if (appContext == null) appContext = WeakReference(context)
        val canLoad = ControlAds.canRequestAds()
        Log.d(
            "InterstitialAdAdmob",
            "loadInterstitialAdmob canRequestAds $canLoad isLoading $isLoading mIdsInterstitialAd size ${adIds.size}"
        )

        // Skips when a load is in flight, or when an ad is held and was loaded less than an hour
        // ago (60*60*1000 = 3,600,000 ms); a held ad older than that gets reloaded.
        if (isLoading || interstitialAd != null && (lastLoadTime + 60 * 60 * 1000 >= System.currentTimeMillis())) {
            return
        }
        // With no ids configured nothing is requested and isLoading stays false.
        if (adIds.size > 0) {
            // Example: with 3 ids and loadIndex 2 the increment gives 3, which is out of range, so
            // index 0 is used.
            loadIndex++
            if (loadIndex < 0 || loadIndex >= adIds.size) loadIndex = 0
            isLoading = true
            Logger.forest.logDebug("requestAds InterstitialAdAdmob indexLoaded $loadIndex adOpenIds ${adIds[loadIndex]}")

            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context, adIds[loadIndex], adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAdLocal: InterstitialAd) {
                        // The interstitialAd reference stays null until
                        // an ad is loaded.
                        Log.d("InterstitialAdAdmob", "Ad was loaded.")
                        interstitialAd = interstitialAdLocal
                        lastLoadTime = System.currentTimeMillis()
                        isLoading = false
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.e("InterstitialAdAdmob", "onAdFailedToLoad ${adError.message}")
                        // Clearing the flag lets the next call retry, using the following id in
                        // the list.
                        isLoading = false
                    }
                })
        }
    }

    fun showInterstitial(activity: FragmentActivity, place: String, listenerLocal: AdCallbacks?) {
        val mode = AdTimers.getMode()
        val showAdsFirstTime = AdTimers.isTracking()
        // Minimum gap in millis between ironSource shows, added to the stored time below.
        val timeControl = Firebase.remoteConfig.getLong("ads_iron_interstitial_show_after_times")
        Log.e("checkTimeShowAds ", "iron src $timeControl")
        val timeFirstShow = activity.getSharedPreferences(
            "CONTROL_ADS_PREFS",
            Context.MODE_PRIVATE
        ).getLong("type_ads_ironsrc_interstitial", 25000)
        var isTimeShowValid: Boolean
        // The default 25000 comes back when no time is stored, so the time gate passes on the
        // first check.
        if (timeFirstShow == 25000L) {
            isTimeShowValid = true
            if (showAdsFirstTime) AdTimers.recordShowTime(
                activity,
                System.currentTimeMillis()
            )

        } else {
            isTimeShowValid =
                activity.getSharedPreferences("CONTROL_ADS_PREFS", Context.MODE_PRIVATE).getLong(
                    "type_ads_ironsrc_interstitial",
                    25000
                ) + timeControl < System.currentTimeMillis()
            if (isTimeShowValid && showAdsFirstTime) {
                AdTimers.recordShowTime(activity, System.currentTimeMillis()) // save to preferences
            }
        }
        // Action gate: passes if no ironSource ad has been dismissed yet, or if at least factor
        // actions passed since then; a factor of zero or less falls back to 3. Example: current 7,
        // last 5, factor 3 gives 2, so it fails.
        var factorShowIron = true
        if (lastIronShowTime != 0L) {
            val factor = Firebase.remoteConfig.getLong("ads_iron_interstitial_show_after_actions")
            factorShowIron = Math.abs(currentActionTime - lastIronShowTime) >= if (factor <= 0) 3L else factor
        }
        // Mode 2 uses only the time gate, mode 3 only the action gate, and any other mode needs
        // either one.
        val showAds = if (mode == 2L) isTimeShowValid
        else if (mode == 3L) factorShowIron
        else (factorShowIron || isTimeShowValid)

        if (showAds) {
            if (AdTimers.isTracking()) AdTimers.recordShowTime(
                activity,
                System.currentTimeMillis()
            )
            // Parked in the shared holder so the callbacks can be reached after this call returns;
            // cleared again below when no ad is ready.
            AdCallbackHolder.adCallbacks = listenerLocal
            AdCallbackHolder.pendingInterstitialName = place
            Logger.forest.logInfo("showInterstitialIronSource ads ready ${IronSource.isInterstitialReady()}")
            if (IronSource.isInterstitialReady()) {
                AdCallbackHolder.adCallbacks?.onAdOpen()
                if (ControlAds.autoRefresh) {
                    // With autoRefresh on, the show is posted to the main looper after
                    // retryDelayMillis, so onAdOpen runs before it.
                    Handler(Looper.getMainLooper()).postDelayed({
                        IronSource.showInterstitial()
                    }, ControlAds.retryDelayMillis)
                } else IronSource.showInterstitial()
            } else {
                // No ad ready: the caller gets onAdFailed and a fresh ironSource load is started.
                AdCallbackHolder.adCallbacks?.onAdFailed()
                activity.applicationContext
                AdCallbackHolder.adCallbacks = null
                if (!IronSource.isInterstitialReady())
                    IronSource.loadInterstitial()
            }
        } else listenerLocal?.onAdNotShown()
    }
}
