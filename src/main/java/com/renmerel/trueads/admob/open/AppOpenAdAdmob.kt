/*
 * Manages one AdMob app open ad at a time across three show paths: the splash screen, the app
 * returning to the foreground, and in-app events, chosen by typeShowAds. It registers itself for
 * both per-activity callbacks and process lifecycle events. Those callbacks track whether the
 * current activity is resumed or an ad activity is in front, then call showAdsDelay, which posts
 * showAdOpenIfAvailable on the main thread. That method shows the cached ad through showAds or,
 * when none is fresh, releases the splash screen and calls requestAds, whose load callback stores
 * the ad and may show it at once. The shared flags isLoadingAd and isShowingAds keep loads and
 * shows from overlapping, and handler holds the pending showAdRunnable that loads and pauses
 * cancel.
 */
package com.renmerel.trueads.admob.open

import adcallback.SplashCallback
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.facebook.ads.AudienceNetworkActivity
import com.sollelor.fileminer.recovery.ui.splash.SplashViewModel
import com.renmerel.trueads.admob.ControlAds
import com.ironsource.sdk.controller.ControllerActivity
import com.unity3d.services.ads.adunit.AdUnitActivity
import timing.AdTimers
import app.log.Logger
import splashcallback.SplashCallbackImpl
import kotlin.math.max

/** Loads and shows AdMob app open ads on splash, on foreground and on in-app events. */
@RequiresApi(14)
class AppOpenAdAdmob(context: Application) : Application.ActivityLifecycleCallbacks, LifecycleObserver,
    LifecycleEventObserver {

    /**
     * [AppOpenAd] instance is nullable. It is initialized in [AppOpenAdAdmob.requestAds].
     */
    var appOpenAd: AppOpenAd? = null
    /**
     * True from the start of a load until either load callback runs; requestAds returns early
     * while it is set, so only one load is in flight.
     */
    var isLoadingAd = false
    /**
     * Set by showAds before show() and cleared when the ad is dismissed or fails to show;
     * meanwhile it blocks a second show and stops showAdOpenIfAvailable from requesting a new ad.
     */
    var isShowingAds = false
    /**
     * Whether the current activity is in front, tracked by different lifecycle callbacks per flow;
     * showAdOpenIfAvailable shows nothing while it is false.
     */
    var isResumed = false

    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.  */
    var loadedTime: Long = 0
    /**
     * Used as the context for loading ads, analytics and shared preferences, so no activity is
     * held for those.
     */
    val application: Application

    /**
     * Checks that an ad is loaded and was loaded less than four hours ago.
     */
    fun isAdAvailable(): Boolean {
        // Four hours is 14,400,000 ms; an ad loaded at time t counts as available until just
        // before t plus that, and a null ad is never available.
        return appOpenAd != null && System.currentTimeMillis() - loadedTime < (1000 * 60 * 60 * 4).toLong()
    }

    /**
     * Rebuilt on each requestAds call that passes its guard; reading it before the first such call
     * throws.
     */
    lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback

    /**
     * The activity ads are shown on; isCurrentActivity compares against it and onActivityDestroyed
     * clears it.
     */
    var currentActivity: Activity? = null

    /**
     * Set while a splash screen waits on an ad; load failure, dismissal and the no-ad path each
     * release the splash and set it back to null.
     */
    var splashCallback: SplashCallback? = null
    /**
     * 1, 2 and 3 pick the splash, foreground and in-app event flows, matching the analytics events
     * logged when an ad shows; after an event ad is dismissed it returns to 0, which matches none
     * of the flow branches.
     */
    var typeShowAds: Int = 0

    /**
     * Start point for the splash timeout measured in onActivityResumed.
     */
    var startTime = System.currentTimeMillis()
    /**
     * Reset to true in onActivityStarted for the current activity; showAds shows nothing while it
     * is false.
     */
    var isShowAdsBack = true
    /**
     * Show flag read by showAdRunnable; showAdOpenIfAvailable stores the value it was given
     * whenever an ad is available.
     */
    var isShowAds: Boolean = true
    /**
     * Gates foreground and event shows in showAdsDelay and foreground shows in
     * showAdOpenIfAvailable.
     */
    var canShowOnForeground = true

    /**
     * Main-thread handler owning showAdRunnable, so removeCallbacks here cancels only that pending
     * show and not the other delayed posts in this class, which use their own handlers.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Set when an ad activity starts or resumes and cleared when it stops; while set, both
     * branches of showAdsDelay schedule nothing.
     */
    var isInAdActivity = false
    /**
     * Time the last ad activity resumed, used for the 20 second gap in showAdsDelay.
     */
    var lastAdActivityTime = 0L

    /**
     * Single reusable show task; it reads currentActivity when it runs, so nothing happens if that
     * was cleared to null meanwhile.
     */
    val showAdRunnable = Runnable {
        currentActivity?.let { showAdOpenIfAvailable(it, isShowAds) }
    }

    init {
        val lifecycleMain = Handler(Looper.getMainLooper())

        application = context

        // Registering both observers here means the instance receives activity and process events
        // for the whole app from construction on.
        context.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Matches the full-screen activities of AdMob, ironSource, Unity Ads and Audience Network, and
     * returns true for any activity while isInAdActivity is set.
     */
    fun isAdActivity(activity: Activity): Boolean {
        return (activity is AdActivity
                || activity is ControllerActivity
                || activity is AdUnitActivity
                || activity is AudienceNetworkActivity
                || isInAdActivity)
    }

    fun isCurrentActivity(activity: Activity): Boolean {
        // False while currentActivity is null, so no callback treats an activity as current before
        // one is set.
        return currentActivity != null && currentActivity == activity
    }

    /**
     * Ad unit IDs tried in turn; requestAds calls load only when the list is non-empty.
     */
    val adOpenIds = ArrayList<String>()
    /**
     * Starts at -1 so the first increment in requestAds lands on index 0.
     */
    var adIdIndex = -1

    /** Request an ad open ad.  */
    fun requestAds() {
        val adAvailable = isAdAvailable()

        Log.d(
            TAG,
            "requestAds canRequestAds ${ControlAds.canRequestAds()} admobInitialized ${ControlAds.rewardLoadingEnabled} isLoadingAd $isLoadingAd adAvailable $adAvailable typeShowAds $typeShowAds"
        )

        // Skips when requests are not allowed, when loading is disabled, when a load is already
        // running, or when a fresh ad is already cached.
        if (!ControlAds.canRequestAds() || !ControlAds.rewardLoadingEnabled || isLoadingAd || adAvailable) {
            return
        }

        // Set before load so a second call during the load returns at the guard above.
        isLoadingAd = true
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError the error.
             */
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e(
                    TAG,
                    "onAdFailedToLoad code ${loadAdError.code} message ${loadAdError.message}"
                )
                isLoadingAd = false
                // Cancels a pending timed show, since there is nothing to show now.
                handler.removeCallbacks(showAdRunnable)
                // Handle the error: let the splash screen move on, now or once it is active.
                val callback = splashCallback
                if (callback != null) {
                    // The callback must be a SplashCallbackImpl; the cast throws for any other
                    // implementation.
                    val splashActivity = (callback as SplashCallbackImpl).activity
                    // A started splash is told to continue through its view model; a splash not
                    // yet started is moved on by onAdNextActivity two seconds later instead.
                    if (splashActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        splashActivity.pendingRefresh = true
                        (splashActivity.viewModel as SplashViewModel).splashStatus.postValue(true)
                    } else {
                        Handler(Looper.getMainLooper()).postDelayed({ callback.onAdNextActivity() }, 2000L)
                    }
                }
                splashCallback = null
            }

            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            override fun onAdLoaded(ad: AppOpenAd) {
                isLoadingAd = false
                appOpenAd = ad
                loadedTime = System.currentTimeMillis()
                // A pending timeout show is no longer needed because the ad is either shown below
                // or kept for the next trigger.
                handler.removeCallbacks(showAdRunnable)
                Logger.forest
                    .logDebug("onAdLoaded " + splashCallback + " currentActivity " + currentActivity + " " + isShowAds)
                // Shows right away only for a waiting splash with a known activity; other flows
                // keep the ad cached for their next trigger.
                if (splashCallback != null && currentActivity != null) {
                    showAdOpenIfAvailable(currentActivity!!, isShowAds)
                }
            }
        }
        // Round robin over the IDs: with three IDs the index goes 0, 1, 2, then 3 is out of range
        // and wraps back to 0.
        if (adOpenIds.size > 0) {
            var indexTmp = adIdIndex
            indexTmp++
            adIdIndex = indexTmp
            if (adIdIndex < 0 || adIdIndex >= adOpenIds.size) {
                adIdIndex = 0
            }
            val request: AdRequest = AdRequest.Builder().build()

            Logger.forest
                .logDebug("requestAds indexLoaded $adIdIndex adOpenIds ${adOpenIds[adIdIndex]} $splashCallback activity $currentActivity typeShowAds $typeShowAds")

            AppOpenAd.load(
                application, adOpenIds[adIdIndex],
                request, loadCallback
            )
        }
    }

    /** Shows the ad if one is available, otherwise requests a new one.  */
    fun showAdOpenIfAvailable(activity: Activity, show: Boolean) {
        Logger.forest
            .logDebug("showAdOpenIfAvailable " + splashCallback + " currentActivity " + currentActivity + " " + isShowAds)
        // Callbacks are attached to the cached ad on each call, so they read the current
        // typeShowAds and splashCallback when they fire.
        if (isAdAvailable()) {
            this.isShowAds = show
            if (appOpenAd != null) {
                appOpenAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    /** Called when fullscreen content is dismissed. */
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()

                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAds = false
                        val callback = splashCallback
                        if (callback != null) {
                            (callback as SplashCallbackImpl).activity.pendingRefresh = true
                        }
                        splashCallback = null
                        val context: Context = application
                        // Stores when the last app open ad closed, under type_ads_admob_open in
                        // CONTROL_ADS_PREFS.
                        val editor = context.getSharedPreferences("CONTROL_ADS_PREFS", 0).edit()
                        editor.putLong("type_ads_admob_open", System.currentTimeMillis())
                        editor.apply()

                        // The foreground flow preloads the next ad right after dismissal; the
                        // event flow resets to 0 so later calls fall outside the show branches
                        // until a flow is set again.
                        if (typeShowAds == 2) {
                            requestAds()
                        }
                        if (typeShowAds == 3) {
                            typeShowAds = 0
                        }
                    }

                    /**
                     * Called when fullscreen content failed to show.
                     *
                     * @param adError the error.
                     */
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Drop the ad that failed so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAds = false
                        if (typeShowAds == 1) {
                            // For splash, retries in two seconds; with the ad cleared and
                            // isShowingAds false, that run, if an activity is current, goes to the
                            // request branch below.
                            handler.postDelayed(showAdRunnable, 2000L)
                        }
                        Log.d(TAG, "onAdFailedToShowFullScreenContent " + adError.message)
                    }

                    /** Called when ad is shown.  */
                    override fun onAdShowedFullScreenContent() {
                        val application = application
                        if (application != null) {
                            // Logs one analytics event per flow; type 0 logs nothing.
                            when (typeShowAds) {
                                1 -> {
                                    FirebaseAnalytics.getInstance(
                                        application
                                    )
                                        .logEvent("show_ad_open_app_splash", null)
                                }

                                3 -> {
                                    FirebaseAnalytics.getInstance(
                                        application
                                    )
                                        .logEvent("show_ad_open_app_event", null)
                                }

                                2 -> {
                                    FirebaseAnalytics.getInstance(
                                        application
                                    )
                                        .logEvent("show_ad_open_app_foreground", null)
                                }
                            }
                        }
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                    }
                })
            }

            Logger.forest
                .logDebug("showAdOpenIfAvailable111 " + splashCallback + " currentActivity " + currentActivity + " resume " + isResumed + " isShowAds " + show
                        + " typeShowAds " + typeShowAds
                )
            // A show needs a waiting splash, a foreground return allowed by canShowOnForeground,
            // or an in-app event; otherwise the ad stays cached.
            if (splashCallback != null || (typeShowAds == 2 && canShowOnForeground) || typeShowAds == 3) {
                if (show && isResumed) {
                    // An AppCompatActivity must be at least STARTED so the ad is not put over an
                    // activity that is going away; other activities rely on isResumed alone.
                    if (activity is AppCompatActivity) {
                        val currentState = activity.lifecycle.currentState

                        Logger.forest
                            .logDebug("showAdOpenIfAvailable2222 " + splashCallback + " currentActivity " + currentActivity + " resume " + isResumed + " state " + currentState.name
                                    + ""
                            )
                        if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            showAds(activity)
                        }
                    } else {
                        showAds(activity)
                    }
                }
            }
        } else {
            // No fresh ad: unless a load or show is in progress, release a waiting splash so it
            // does not hang, then start a new load.
            if (!this.isLoadingAd && !this.isShowingAds) {
                val callback = splashCallback
                if (callback != null) {
                    val splashActivity = (callback as SplashCallbackImpl).activity
                    splashActivity.pendingRefresh = true
                    (splashActivity.viewModel as SplashViewModel).splashStatus.postValue(true)
                }
                if (splashCallback != null) {
                    splashCallback = null
                }
                handler.removeCallbacks(showAdRunnable)
                requestAds()
            }
        }
    }


    /** Shows the ad if one isn't already showing.  */
    fun showAds(activity: Activity) {
        Logger.forest
            .logDebug("showAds " + splashCallback + " currentActivity " + currentActivity + " resume " + isResumed + " isShowingAds " + isShowingAds + " isShowAdsBack " + isShowAdsBack)
        // isShowingAds is set before show() so a second call during the show returns here;
        // showAdOpenIfAvailable calls this only after isAdAvailable, which keeps appOpenAd
        // non-null.
        if (!this.isShowingAds && isShowAdsBack) {
            this.isShowingAds = true
            handler.removeCallbacks(showAdRunnable)
            appOpenAd!!.show(activity)
        }
    }


    /** Schedules showing the ad on the given activity when the current state allows it.  */
    fun showAdsDelay(activity: Activity?) {
        Logger.forest
            .logDebug("showAdsDelay " + splashCallback + " currentActivity " + currentActivity + " resume " + isResumed + " isShowingAds " + isShowingAds + " isShowAdsBack " + isShowAdsBack
                    + " typeShowAds " + typeShowAds)
        // Does nothing while a load is running; onAdLoaded shows for a waiting splash itself.
        if (!isLoadingAd && activity != null) {
            // Splash flow shows after 500 ms unless an ad activity is in front.
            if (typeShowAds == 1 && !isInAdActivity) {
                val lifecycleMain = Handler(Looper.getMainLooper())
                lifecycleMain.postDelayed(
                    {
                        showAdOpenIfAvailable(activity, isShowAds)
                    },
                    500L
                )
            } else {
                if (typeShowAds == 3) {
                    AdTimers.markActivity(activity)
                }
                // Skip when an ad activity was resumed less than 20 seconds ago.
                if (AdTimers.markActivity(activity)
                    && Math.abs(System.currentTimeMillis() - lastAdActivityTime) >= 20000
                    && canShowOnForeground && !isInAdActivity
                ) {
                    // Forces the show flag on before the 200 ms delayed call.
                    isShowAds = true
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            showAdOpenIfAvailable(
                                activity,
                                isShowAds
                            )
                        }, 200
                    )
                }
            }
        }
    }

    /** ActivityLifecycleCallback methods.  */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Logger.forest.logDebug("onActivityCreated $activity")
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.forest.logDebug("onActivityStarted $activity")
        // Foreground flow tracks resumed state on start and stop rather than on resume and pause.
        if (isCurrentActivity(activity)) {
            isShowAdsBack = true

            if (typeShowAds == 2) {
                this.isResumed = true;
            }
        } else {
            if (typeShowAds == 2) {
                this.isResumed = false;
            }
            // Another activity starting over the current one is recorded as an ad activity when it
            // matches isAdActivity.
            if (isAdActivity(activity)) {
                isInAdActivity = true
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (isCurrentActivity(activity)) {
            // Only the splash flow uses resume here; foreground and event flows are driven by
            // process events in onStateChanged.
            if (typeShowAds == 1) {
                isResumed = true
                if (isLoadingAd) {
                    // Elapsed time since construction, compared with the remote timeout, which
                    // defaults to 25000 ms when unset or not positive.
                    val delay = Math.abs(System.currentTimeMillis() - startTime)
                    var showTime = Firebase.remoteConfig.getLong("ads_admob_open_show_time_out")
                    if (showTime <= 0) {
                        showTime = 25000
                    }
                    // Example: timeout 25000 ms and 10000 ms elapsed posts the show in 15000 ms;
                    // 24900 ms elapsed gives max(100, 200) = 200 ms. onAdLoaded cancels this post
                    // if the load finishes first.
                    if (delay >= showTime) {
                        handler.postDelayed(showAdRunnable, 200L)
                    } else {
                        var showTime = Firebase.remoteConfig.getLong("ads_admob_open_show_time_out")
                        if (showTime <= 0) {
                            showTime = 25000
                        }
                        handler.postDelayed(showAdRunnable, max((showTime - delay), 200L))
                    }
                } else {
                    showAdsDelay(activity)
                }
            }
        } else if (isAdActivity(activity)) {
            // An ad activity resuming records the time for the 20 second gap in showAdsDelay.
            isInAdActivity = true;
            lastAdActivityTime = System.currentTimeMillis()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (isCurrentActivity(activity)) {
            if (typeShowAds == 2) {
                this.isResumed = false
            }
        } else if (isAdActivity(activity)) {
            // Cleared when the ad activity stops, letting later shows through.
            isInAdActivity = false;
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (isCurrentActivity(activity)) {
            // Splash and event flows cancel the pending showAdRunnable when the current activity
            // pauses, so it does not fire over a paused screen.
            if (typeShowAds == 1 || typeShowAds == 3) {
                handler.removeCallbacks(showAdRunnable)
                this.isResumed = false
            }
        }
    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}


    override fun onActivityDestroyed(activity: Activity) {
        if (isCurrentActivity(activity)) {
            // Drops the reference so the destroyed activity is neither held nor used as a show
            // target.
            currentActivity = null;
        }

    }


    /** Process lifecycle events.  */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logger.forest.logDebug("onStateChanged event ${event.name} currentActivity $currentActivity")

        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Process resume drives the splash and event flows.
                if (typeShowAds == 1 || typeShowAds == 3) {
                    val lastActivity = currentActivity
                    if (lastActivity != null) {
                        showAdsDelay(lastActivity)
                    }
                }
            }

            Lifecycle.Event.ON_START    -> {
                if (typeShowAds == 2) {
                    val disableShowAdsOpenForeground =
                        FirebaseRemoteConfig.getInstance().getLong("disable_show_ads_open_foreground")
                    Log.e(
                        "Config",
                        "disableShowAdsOpenForeground $disableShowAdsOpenForeground"
                    )
                    // A missing key reads as 0 in Firebase Remote Config, so foreground ads show
                    // unless the key is set to a nonzero value.
                    if (disableShowAdsOpenForeground == 0L) {
                        val lastActivity = currentActivity
                        if (lastActivity != null) {
                            showAdsDelay(lastActivity)
                        }
                    }
                }
            }

            else -> {}
        }
    }

    companion object {
        private const val TAG = "AppOpenAdAdmob"

        /**
         * Shared nullable reference to an instance; callers must handle null.
         */
        var instance: AppOpenAdAdmob? = null
    }


}
