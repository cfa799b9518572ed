/*
 * Holds process-wide scan, sort, selection and stop state that screens share, and sets up ads,
 * consent, remote config and network watching once an activity exists. onCreate publishes the
 * instance and application context to the companion, replaces RxJava's global error handler and
 * loads the default preferences. setupAds fills the app-open and interstitial unit id lists from
 * resources and creates shared singletons. Flags on ControlAds make repeated calls skip work
 * already done. It ends by calling the listener, either at once or after the consent flow
 * finishes.
 */
package com.sollelor.fileminer.recovery

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.NetworkRequest
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import app.ads.ironsource.InterstitialAdListener
import app.ads.ironsource.RewardedAdListener
import app.di.HiltApplication
import app.log.Logger
import app.util.LocaleHelper
import ads.InterstitialAds
import callbacks.AdsReadyListener
import consent.ConsentInfoHolder
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.renmerel.trueads.admob.ControlAds
import com.renmerel.trueads.admob.open.AppOpenAdAdmob
import com.ironsource.mediationsdk.IronSource
import network.NetworkStateCallback
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap

class App : HiltApplication() {
    /**
     * Like the other Int fields below, starts at -1 before anything stores a value; onCreate only
     * logs it.
     */
    var lastSortMode: Int = -1
    lateinit var prefs: SharedPreferences
    /**
     * The Scanned/ScanPending pairs are plain fields on the Application object, so they outlive
     * activity recreation but reset when the process dies.
     */
    var imageScanned = false
    var videoScanned = false
    var videoScanPending = false
    var docScanned = false
    var docScanPending = false
    var zipScanned = false
    var scanResultsPublished = false
    var zipScanPending = false
    var audioScanned = false
    var imageScanPending = false
    var audioScanPending = false
    var viewMode: Int = -1
    var selectedPosition = -1
    var fileCount = -1
    var lastSelection = -1
    var lastPosition = -1
    /**
     * A ConcurrentHashMap, so several threads can write it without outside locking; listMedia
     * returns this same map object.
     */
    val stringCache: ConcurrentHashMap<String, String> = ConcurrentHashMap<String, String>()
    val listMedia get() = stringCache
    /**
     * A plain ArrayList, unlike stringCache, so access from more than one thread needs the
     * callers' own locking; integerListScan returns this same list.
     */
    val selectedIds: ArrayList<Int> = ArrayList<Int>()
    val integerListScan get() = selectedIds
    var sortType: String? = "TYPE_SORT_NAME"
    var recoveryStopped: Boolean = false
    var exportStopped: Boolean = false
    var sortAscending: Boolean = true

    override fun onCreate() {
        super.onCreate()
        // Set before any activity exists, so the companion accessors can be read from then on.
        instance = this
        appContext = getApplicationContext()
        // An empty handler swallows errors RxJava cannot deliver; with no handler set, RxJava
        // passes them to the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler { }
        Logger.forest.logDebug("janeDoe : onCreatedd: $lastSortMode")
        // prefs is lateinit, so reading it before this line runs throws
        // UninitializedPropertyAccessException.
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
    }

    /**
     * Must be called with a live activity, because the consent form is shown on it. Every step
     * that creates or registers something is guarded by a flag or a null check, so calling it
     * again in the same process reuses what exists. The listener runs synchronously when consent
     * already allows ad requests; otherwise it runs from a consent callback.
     */
    fun setupAds(activity: Activity, listener: AdsReadyListener) {
        val context = activity.applicationContext
        val admobTestIds = ArrayList<String?>(
            listOf<String?>(
                "77AFB31B3CF62C76DE4942458679D204",
                "7DEEDF7207EBF3D40957CD7684DF32F4",
                "769D01ECC4161046A5513940614D37A3",
                "43F12E55D196C05E675CD124E17F33C7",
                "F81160A24E9B955A69DCAC3429E44583",
                "F1DF4FB5B47E934B956E24C49543FBDE",
                "A19BC289F4CD061F232373D4AD5423D6",
                "998C61310E679AABD6FF5EABD47835FB",
                "D9C811F47909748DAECB9CD9353394BF",
                "ABD9DF6DD8F4365CDFA9BC8BBB79F0AD",
                "E5B670688D2CB3CF2570DB2253358E82",
                "B570A02F6F3697DDE40E0006D50104CE",
                "AFC4DCC2721868E8C2ECED01B2485740",
                "11C04073F0D3941B2901D20E73CFEBB7",
                "B4450C90F86F513AEF334A21987C0F66",
                "17610C08332F50C97E6CD2CA4A49C6F5",
                "7CCA69A069853ED899D680D2C35300F9",
                "F399502DA515FD5D9FE512D2377E878C",
                "56E2B11E1950D8A3DECAB0C11CB770CC",
                "A89F0A148F398FB52A0277FCD9B8C462",
                "90D9022B87F8B06E4E65B08684F6A6A7",
                "303E37FA4CDB74564D1C1E2BA6E3A09E",
                "26B54C15D6D13F05BE30E7DE97C7F447",
                "8C42079F834FBEBAF7DD96DD8EBE5487",
                "D2914ACF8DC3D1A0D7E19F95ADDE7247",
                "B4450C90F86F513AEF334A21987C0F66",
                "B730FB960974868CE3BC0B175EB33496",
                "4F1505FAAC208A3AE3C29D8BC7596AD7",
                "56E2B11E1950D8A3DECAB0C11CB770CC",
                "881A8CDA98CF3FD6F05631CA7B7B48B4",
                "81A89BDB7696BCAEB85550C5FA8FE5BD",
                "A2700B237DFADAC749D9FDB3882E22FF",
                "12FF267531127826C5924159FA14C8C1",
                "F399502DA515FD5D9FE512D2377E878C",
                "47D481BB45CD94D21977A317366EDF52",
                "17610C08332F50C97E6CD2CA4A49C6F5",
                "BF730B5C34320F67CD989155EC9B8FD4",
                "AFB325D4E9B651E9881AB3D394AED5D9",
                "1CE782C7B6D2339F8DC28FA42127D5A7",
                "52F0C06CB5FE55CF35995E2943C42503",
                "DC1E4D9EE243EAF7A008427D8AEA063F",
                "BB052A7EF4D2361E43075244EC1EDB81",
                "3C62346842D71E7A11B081FC0A9C47A4",
                "A6FBF3850FC1B311E5380FF03C0E0EC2",
                "868BED09BCFC0CB45319E0D18E118F51",
                "6DD24D5F8DA0A8D94BE55A138EFC8B41",
                "12538C8CFF4E71F4B3DA3D9FF33BE582",
                "D71314D933428CA09C4C49B26BD6422C",
                "52FD6C041B9B0981393EEB469EC9CE67"
            )
        )

        // A failure reading the setting is swallowed and leaves androidId as it started, which the
        // check below skips the same way as null.
        var androidId: String? = ""
        try {
            androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
        }

        // The current device's test id is the upper-case-free hex MD5 of its ANDROID_ID
        if (androidId != null && androidId.length != 0) {
            var hashedId: String? = null

            if (!TextUtils.isEmpty(androidId)) {
                try {
                    val md = MessageDigest.getInstance("MD5")
                    val hashBytes = md.digest(androidId.toByteArray(Charset.forName("UTF-8")))
                    val sb = StringBuilder()
                    for (b in hashBytes) {
                        // OR-ing 0x100 forces three hex digits, so dropping the first keeps a
                        // two-digit, zero-padded byte: byte -1 gives 0xFF|0x100 = 0x1ff, so "ff";
                        // byte 5 gives "105", so "05". Sixteen MD5 bytes therefore give 32
                        // characters.
                        val hex = Integer.toHexString(b.toInt() and 0xFF or 0x100)
                        sb.append(hex.substring(1, 3))
                    }
                    hashedId = sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                } catch (e: UnsupportedEncodingException) {
                }
            }

            // Added only when hashing succeeded; a caught exception leaves hashedId null.
            hashedId?.let { admobTestIds.add(it) }
        }

        admobTestIds.toList()

        // Built with no extra options, so it carries the builder's defaults.
        ControlAds.debugSettings = ConsentDebugSettings.Builder(context).build()
        // getStringArray throws Resources.NotFoundException when the array resource is absent.
        val admobIdAppOpen: Array<String>? =
            resources.getStringArray(R.array.admob_app_open_id)
        val admobIdInterstitial: Array<String>? =
            resources.getStringArray(R.array.admob_interstitial_id)

        Log.e(
            "ControlAds",
            "setupUnitIdAdmobWaterFall admobIdOpenApp " + admobIdAppOpen + " admobIdInterstitial " +
                admobIdInterstitial + " admobIdRewarded null "
        )
        if (admobIdAppOpen != null) {
            // Created lazily on the first call; later calls reuse the same holder.
            if (AppOpenAdAdmob.instance == null) {
                AppOpenAdAdmob.instance = AppOpenAdAdmob(this)
            }

            val appOpenAd: AppOpenAdAdmob = AppOpenAdAdmob.instance!!
            val unitIds: ArrayList<String> = appOpenAd.adOpenIds
            // Clearing before adding makes a repeated call replace the ids rather than append
            // duplicates, keeping the resource array's order.
            unitIds.clear()
            unitIds.addAll(admobIdAppOpen)
        }

        if (admobIdInterstitial != null) {
            val adIds: ArrayList<String> = InterstitialAds.adIds
            adIds.clear()
            adIds.addAll(admobIdInterstitial)
        }
        // The IronSource app key; an empty value skips the mediation setup below.
        val mediationAppKey: String? = getString(R.string.application_id_iron_source)

        ControlAds.consentRequired = true
        ControlAds.observing = true

        val consentContext = activity.applicationContext
        // Double-checked creation: a fast unlocked read, then a re-read under the companion lock,
        // so two racing callers still create only one ConsentInfoHolder.
        var consentInfo = ConsentInfoHolder.instance
        if (consentInfo == null) {
            synchronized(ConsentInfoHolder.Companion) {
                consentInfo = ConsentInfoHolder.instance
                if (consentInfo == null) {
                    consentInfo = ConsentInfoHolder(consentContext)
                    ConsentInfoHolder.instance = consentInfo
                }
            }
        }
        ControlAds.consentInfo = consentInfo
        val context2 = activity.getApplicationContext()
        Firebase.initialize(context2)
        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
        // Remote fetches are throttled to at most one per 300 seconds; the XML defaults apply
        // until a fetch activates newer values.
        val configSettings = remoteConfigSettings { minimumFetchIntervalInSeconds = 300 }
        remoteConfig.setDefaultsAsync(R.xml.remote_config_default)
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { }

        // interstitialEnabled works as a once-only guard here. The registered flag keeps the same
        // callback from being registered twice, which ConnectivityManager rejects with
        // IllegalArgumentException.
        if (!ControlAds.interstitialEnabled) {
            val cb = NetworkStateCallback.instance
                ?: NetworkStateCallback(context2)
            NetworkStateCallback.instance = cb
            if (!cb.registered) {
                // The request uses the builder's default capabilities.
                val req = NetworkRequest.Builder().build()
                cb.connectivityManager.registerNetworkCallback(req, cb)
                cb.registered = true
            }
            ControlAds.interstitialEnabled = true
        }

        // Runs at most once per process and only with a non-empty key; the flag is set before
        // init, so a second call skips this block.
        if (mediationAppKey != null && mediationAppKey.length != 0 && !ControlAds.adsLoadingEnabled) {
            ControlAds.adsLoadingEnabled = true
            IronSource.init(
                context,
                mediationAppKey
            ) { }
            // The listeners are attached after init, and each gets the application context.
            IronSource.shouldTrackNetworkState(context, true)

            IronSource.setLevelPlayInterstitialListener(InterstitialAdListener(context))

            IronSource.setLevelPlayRewardedVideoListener(RewardedAdListener(context))
        }

        Log.d("ControlAds", "initAdsWithConsent " + ControlAds.canRequestAds())
        // Consent already permits requests: Mobile Ads is initialised once per process and the
        // listener is called straight away.
        if (ControlAds.canRequestAds()) {
            val context = activity.getApplicationContext()
            if (!ControlAds.rewardLoadingEnabled) {
                ControlAds.rewardLoadingEnabled = true
                MobileAds.initialize(
                    context
                ) { }
            }
            listener.onAdsReady()
        } else if (!ControlAds.debugMode) {
            ControlAds.debugMode = true
            val holder = ControlAds.consentInfo!!
            val debugSettings = ControlAds.debugSettings
            // Reached from both the success and the failure path, with the error ignored. It
            // re-checks canRequestAds before initialising Mobile Ads, and it calls the listener
            // even when ads still cannot be requested.
            val onConsentGathered: (FormError?) -> Unit = { _ ->
                if (ControlAds.canRequestAds() && !ControlAds.rewardLoadingEnabled) {
                    ControlAds.rewardLoadingEnabled = true
                    MobileAds.initialize(activity.applicationContext) { }
                }
                listener.onAdsReady()
            }
            val settings = debugSettings ?: ConsentDebugSettings.Builder(holder.context).build()
            val parameters = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(settings).build()
            // On a successful update, the form is loaded and shown only when consent is required;
            // the callback fires after dismissal or at once when no form is needed.
            val onUpdateSuccess = ConsentInformation.OnConsentInfoUpdateSuccessListener {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentGathered(formError)
                }
            }
            val onUpdateFailure = ConsentInformation.OnConsentInfoUpdateFailureListener { requestConsentError ->
                onConsentGathered(requestConsentError)
            }
            val consentInformation = holder.consentInformation
            consentInformation.requestConsentInfoUpdate(activity, parameters, onUpdateSuccess, onUpdateFailure)
            // The update request is asynchronous, so these logged values may show the state before
            // it completes.
            Logger.forest.logDebug(
                "gatherConsent isPrivacyOptionsRequired " +
                    (holder.consentInformation.privacyOptionsRequirementStatus ==
                        ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) +
                    " consentStatus " + consentInformation.consentStatus
            )
        }
    }


    /**
     * Re-applies the saved language after every configuration change, such as rotation or a system
     * locale switch.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.applySavedLanguage(this)
    }


    companion object {
        var darkModeEnabled = false
        var checkNextFile: Boolean = false

        /** Set to stop a transfer into the vault part-way. */
        var transferToVaultStopped = false

        /** Set to stop a transfer out of the vault part-way. */
        var transferFromVaultStopped = false
        /**
         * The JVM name avoids a clash with the explicit getInstance() below, which would otherwise
         * compile to the same Java getter signature.
         */
        @get:JvmName("getAppInstance")
        lateinit var instance: App
        /**
         * Exposed to Java as a plain static field; it stays null until onCreate runs.
         */
        @JvmField
        var appContext: Context? = null

        /**
         * getInstance and getApp return the same object, and both throw
         * UninitializedPropertyAccessException if called before onCreate.
         */
        fun getInstance(): App = instance

        fun getApp(): App = instance

        /**
         * The non-null assertion throws NullPointerException if this is called before onCreate has
         * set appContext.
         */
        fun getContext(): Context = appContext!!

        private val pendingRequests: MutableList<Any?> = ArrayList<Any?>()
    }
}
