/*
 * Hosts the app's navigation graph and keeps activity-side copies of the scan results, mirroring
 * the view model's flows into six lists. Scan progress lives in fields of the `App` singleton,
 * which outlive this activity. `initData` first resets those fields, then overlays any saved-state
 * values and re-runs the scans that were in progress. `onSaveInstanceState` writes the lists
 * through `AppUtils` and the flags into the bundle, and `initData` reads them back. On each resume
 * the activity checks storage permission, and in `onStop` it applies the app-lock preference.
 */
package com.sollelor.fileminer.recovery.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import org.greenrobot.eventbus.EventBus
import app.databinding.ActivityMainBinding
import app.dialog.TransparentDialog
import events.EventMessage
import network.ResultEvents
import app.filequery.ChangeObserver
import filequery.FileListObserver
import app.filequery.NavigationAdListener
import app.filequery.InterstitialAdCallback
import app.log.Logger
import app.model.FileItem
import prefs.PrefsHelper
import app.sheet.LiveDataObserver
import app.ui.BaseActivity
import app.util.AppUtils
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renmerel.trueads.admob.open.AppOpenAdAdmob
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding,
        MainViewModel>() {
    companion object {
        /**
         * Requested with request code 1, the only code `onRequestPermissionsResult` acts on.
         */
        val storagePermissions: Array<String> = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
    /**
     * Stays null until `initData` finds the `NavHostFragment`. `popToHome`,
     * `getCurrentDestinationId` and `navigateBack` use `!!` and throw on null, so they must only
     * run after that. `navigateTo` and `navigateWithAnim` do nothing on null.
     */
    @JvmField var navController: NavController? = null
    /**
     * Only moves through the saved-state bundle under `CHECK_FIRST_SEARCH`.
     */
    var isFirstSearch = false
    /**
     * Holds the latest `reloadFlow` value and is saved as `CHECK_RELOAD_SCAN`. After recreation it
     * decides whether `initData` re-runs scans.
     */
    var isReloadScan = false
    /**
     * A single instance is built in `initData` and reused by `checkStoragePermission`, which
     * replaces its listener on each prompt.
     */
    var permissionDialog: TransparentDialog? = null
    /**
     * Reset to false in `onStop` whenever the lock preference is on.
     */
    @JvmField var isAppLockShown: Boolean = false
    override val layoutId: Int
        get() = R.layout.activity_main
    override val viewModelClass: Class<MainViewModel>
        get() = MainViewModel::class.java

    /**
     * Each list here is refilled in place by its collector in `initViews`, so any holder of the
     * reference sees new contents. `onSaveInstanceState` persists all six under `LIST_*` keys, and
     * `initData` loads those keys back into the view model's states.
     */
    val searchResults = ArrayList<FileItem>()
    val docList = ArrayList<FileItem>()
    val zipList = ArrayList<FileItem>()
    val audioList = ArrayList<FileItem>()
    val imageList = ArrayList<FileItem>()
    val videoList = ArrayList<FileItem>()
    /**
     * Each flow gets its own `launch` because `collect` suspends until its flow ends, so
     * collecting them one after another would block every later collector.
     */
    override fun initViews() {
        lifecycleScope.launch {
            // The block starts once the lifecycle reaches CREATED and is cancelled when it falls
            // below, which here means on destroy.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.reloadFlow.collect {
                        isReloadScan = it
                    }
                }
                launch {
                    viewModel.searchResultsFlow.collect {
                        // Clearing first makes the list equal the latest emission rather than a
                        // running total. An empty emission empties it.
                        searchResults.clear()
                        searchResults.addAll(it)
                    }
                }
                launch {
                    viewModel.docListFlow.collect {
                        docList.clear()
                        docList.addAll(it)
                    }
                }
                launch {
                    viewModel.zipListFlow.collect {
                        zipList.clear()
                        zipList.addAll(it)
                    }
                }
                launch {
                    viewModel.audioListFlow.collect {
                        audioList.clear()
                        audioList.addAll(it)
                    }
                }
                launch {
                    viewModel.imageListFlow.collect {
                        imageList.clear()
                        imageList.addAll(it)
                    }
                }
                launch {
                    viewModel.videoListFlow.collect {
                        videoList.clear()
                        videoList.addAll(it)
                    }
                }
                launch {
                    viewModel.scanRequestFlow.collect {
                        // Requests with `enabled` false are dropped, and `type` is passed to
                        // `scanFiles` unchanged.
                        if (it.enabled) {
                            viewModel.scanFiles(this@MainActivity, it.type)
                        }
                    }
                }
                launch {
                    viewModel.recoveryStateFlow.collect {
                        // Type mapping: 1 is MyVideo, 2 MyDoc, 3 MyAudio and 4 MyZip, while 0 or
                        // any other value gives MyPicture. This pairing differs from the 0–4 flag
                        // mapping in `initData`, where 2 is zip and 4 is audio.
                        if (it.active) {
                            when (it.type) {
                                1 -> viewModel.openFileDelayed(
                                    this@MainActivity,
                                    "MyVideo"
                                )

                                2 -> viewModel.openFileDelayed(
                                    this@MainActivity,
                                    "MyDoc"
                                )

                                3 -> viewModel.openFileDelayed(
                                    this@MainActivity,
                                    "MyAudio"
                                )

                                4 -> viewModel.openFileDelayed(
                                    this@MainActivity,
                                    "MyZip"
                                )

                                else -> viewModel.openFileDelayed(
                                    this@MainActivity,
                                    "MyPicture"
                                )

                            }
                        }
                    }
                }
                // Runs each time the repeat block starts, alongside the collectors, so it waits
                // for no emission. It calls all five names in this order inside one coroutine.
                launch {
                    viewModel.openFileDelayed(this@MainActivity, "MyPicture")
                    viewModel.openFileDelayed(this@MainActivity, "MyVideo")
                    viewModel.openFileDelayed(this@MainActivity, "MyAudio")
                    viewModel.openFileDelayed(this@MainActivity, "MyDoc")
                    viewModel.openFileDelayed(this@MainActivity, "MyZip")
                }
            }
        }

        // Observing with `this` as owner ties each observer to the activity's lifecycle, and
        // LiveData removes them on destroy.
        viewModel.scanLive.observe(this, LiveDataObserver(this, 1))
        viewModel.pickerLive.observe(this, FileListObserver(this, 0))
        ResultEvents.observeEventResult().observe(this, ChangeObserver(this, 0))
    }

    /**
     * Runs on every creation, including recreation. The reset comes first, so any field not
     * restored from the bundle below keeps its reset value.
     */
    override fun initData(savedInstanceState: Bundle?) {
        App.getInstance().scanResultsPublished = false
        App.getInstance().imageScanPending = false
        App.getInstance().imageScanned = false
        App.getInstance().videoScanned = false
        App.getInstance().videoScanPending = false
        App.getInstance().docScanned = false
        App.getInstance().docScanPending = false
        App.getInstance().zipScanned = false
        App.getInstance().zipScanPending = false
        App.getInstance().audioScanned = false
        App.getInstance().audioScanPending = false
        App.getInstance().lastSortMode = -1
        App.getInstance().viewMode = -1
        App.getInstance().selectedPosition = -1
        App.getInstance().lastPosition = -1
        App.getInstance().fileCount = -1
        App.getInstance().lastSelection = -1
        // The `App` singleton survives the activity, so without these clears the caches from an
        // earlier instance would carry over.
        App.getInstance().stringCache.clear()
        App.getInstance().integerListScan.clear()
        App.getInstance().recoveryStopped = false
        App.getInstance().exportStopped = false
        App.getInstance().sortAscending = true
        // The cast is nullable; if the fragment is missing, `navController` stays null.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment?
        if (navHostFragment != null) {
            navController = navHostFragment.navController
            // The listener is added once per creation, on the controller of this instance's host
            // fragment.
            navController?.addOnDestinationChangedListener(NavigationAdListener(this))
        }
        // The splash has already set up ads, so the listeners above never call setupAds; this
        // screen asks for its own onAdsReady (native slots, interstitial) here.
        App.getInstance().setupAds(this, InterstitialAdCallback(this))
        permissionDialog = TransparentDialog(this@MainActivity)
        // A nonzero value stamps `type_ads_admob_interstitial` in `CONTROL_ADS_PREFS` with the
        // current time. Zero, which is also what `getLong` returns for an unset key, writes 0
        // instead.
        val delayShowAdsInterstitial = FirebaseRemoteConfig.getInstance()
            .getLong("delay_show_ads_interstitial_first")
        Log.e("FontKeyboard", "delayShowAdsInterstitial $delayShowAdsInterstitial")
        if (delayShowAdsInterstitial != 0L) {
            val currentTimeMillis = System.currentTimeMillis()
            // Mode 0 is private mode, and `apply` commits the write asynchronously.
            App.getInstance().getSharedPreferences("CONTROL_ADS_PREFS", 0).edit().apply {
                putLong(
                    "type_ads_admob_interstitial",
                    currentTimeMillis
                )
                apply()
            }
        } else {
            App.getInstance().getSharedPreferences("CONTROL_ADS_PREFS", 0).edit().apply {
                putLong("type_ads_admob_interstitial", 0L);
                apply();
            }
        }
        // Each key here must pair with the same App field as in onSaveInstanceState, even where
        // the names differ (for example "CHECK_SCAN_FIRST_ZIP" holds zipScanned).
        // "CHECK_SCAN_ALL" is written there but not read here, so scanResultsPublished keeps false from the
        // reset above.
        if (savedInstanceState != null) {
            App.getInstance().zipScanned =
                savedInstanceState.getBoolean("CHECK_SCAN_FIRST_ZIP", false)
            App.getInstance().docScanned =
                savedInstanceState.getBoolean("CHECK_SCAN_FIRST_DOC", false)
            App.getInstance().imageScanned =
                savedInstanceState.getBoolean("CHECK_SCAN_FIRST_IMAGE", false)
            App.getInstance().videoScanned =
                savedInstanceState.getBoolean("CHECK_SCAN_FIRST_VIDEO", false)
            App.getInstance().audioScanned =
                savedInstanceState.getBoolean("CHECK_SCAN_FIRST_AUDIO", false)
            // These pending flags can be overwritten further down when a reload re-runs scans.
            App.getInstance().zipScanPending = savedInstanceState.getBoolean("CHECK_SCAN_ZIP", false)
            App.getInstance().docScanPending = savedInstanceState.getBoolean("CHECK_SCAN_DOC", false)
            App.getInstance().imageScanPending = savedInstanceState.getBoolean("CHECK_SCAN_IMAGE", false)
            App.getInstance().videoScanPending = savedInstanceState.getBoolean("CHECK_SCAN_VIDEO", false)
            App.getInstance().audioScanPending = savedInstanceState.getBoolean("CHECK_SCAN_AUDIO", false)

            isFirstSearch = savedInstanceState.getBoolean("CHECK_FIRST_SEARCH", false)
            isReloadScan = savedInstanceState.getBoolean("CHECK_RELOAD_SCAN", false)
            // A bundle without this key gives false, whereas a fresh start sets sortAscending to
            // true.
            App.getInstance().sortAscending = savedInstanceState.getBoolean("CHECK_SORT", false)
            // A missing key falls back to `TYPE_SORT_NAME`.
            App.getInstance().sortType = savedInstanceState.getString("CHECK_TYPE_SORT", "TYPE_SORT_NAME")
            App.getInstance().integerListScan.clear()
            // The result is null when the bundle has no such key, and then the list stays empty
            // and nothing is re-scanned.
            val listOf = savedInstanceState.getIntegerArrayList("INTEGER_LIST_SCAN")
            if(listOf != null){
                App.getInstance().integerListScan.addAll(listOf)
            }
            // Re-run the scans that were active before the activity was recreated
            if(isReloadScan && App.getInstance().integerListScan.size>0){
                // A full rescan happens when the list holds 5, or holds every value from 0 to 4.
                // For example, [5], [2,5] or [0,1,2,3,4] each lead to one `scanFiles(5)`, with all
                // five pending flags true and all scanned flags false. A list such as [0,1,2]
                // takes the else branch.
                if(App.getInstance().integerListScan.contains(5) || (App.getInstance().integerListScan.contains(0) &&
                            App.getInstance().integerListScan.contains(1) &&
                            App.getInstance().integerListScan.contains(2) &&
                            App.getInstance().integerListScan.contains(3) &&
                            App.getInstance().integerListScan.contains(4))){
                    Logger.forest.logDebug("tomRB reScanDatasa: ")
                    viewModel.scanFiles(this, 5)

                    App.getInstance().imageScanPending = true
                    App.getInstance().videoScanPending = true
                    App.getInstance().docScanPending = true
                    App.getInstance().audioScanPending = true
                    App.getInstance().zipScanPending = true

                    App.getInstance().scanResultsPublished = false
                    App.getInstance().imageScanned = false
                    App.getInstance().videoScanned = false
                    App.getInstance().docScanned = false
                    App.getInstance().audioScanned = false
                    App.getInstance().zipScanned = false
                } else {
                    // Every flag is cleared first, so only the types in the list end up pending.
                    App.getInstance().imageScanned = false
                    App.getInstance().videoScanned = false
                    App.getInstance().docScanned = false
                    App.getInstance().audioScanned = false
                    App.getInstance().zipScanned = false
                    App.getInstance().scanResultsPublished = false

                    App.getInstance().imageScanPending = false
                    App.getInstance().videoScanPending = false
                    App.getInstance().docScanPending = false
                    App.getInstance().audioScanPending = false
                    App.getInstance().zipScanPending = false

                    // The mapping is 0→imageScanPending, 1→videoScanPending, 2→zipScanPending,
                    // 3→docScanPending, 4→audioScanPending, which is the same pairing the
                    // CHECK_SCAN_IMAGE/VIDEO/ZIP/DOC/AUDIO keys use. For [1,3], videoScanPending
                    // and docScanPending become true, and scanFiles runs with 1 and then 3.
                    // Other values still scan but set no flag.
                    val size = App.getInstance().integerListScan.size
                    // Duplicates are not removed: for [1,1], `scanFiles` runs twice with 1.
                    for (index in 0 until size) {
                        when (App.getInstance().integerListScan[index]) {
                            0 -> App.getInstance().imageScanPending = true
                            1 -> App.getInstance().videoScanPending = true
                            2 -> App.getInstance().zipScanPending = true
                            3 -> App.getInstance().docScanPending = true
                            4 -> App.getInstance().audioScanPending = true
                        }
                        viewModel.scanFiles(this, App.getInstance().integerListScan[index])
                    }

                }

            }

            // Only runs when a bundle exists. The keys match the `saveList` keys in
            // `onSaveInstanceState`, and each result is assigned to the matching view model state.
            lifecycleScope.launch {
                viewModel.docListState.value = AppUtils.loadList(
                    Array<FileItem>::class.java,
                    "LIST_DOC_DATA"
                )
                viewModel.zipListState.value = AppUtils.loadList(
                    Array<FileItem>::class.java,
                    "LIST_ZIP_DATA"
                )
                viewModel.audioListState.value = AppUtils.loadList(
                    Array<FileItem>::class.java,
                    "LIST_AUDIO_DATA"
                )
                viewModel.imageListState.value = AppUtils.loadList(
                    Array<FileItem>::class.java,
                    "LIST_IMAGE_DATA"
                )
                viewModel.videoListState.value = AppUtils.loadList(
                    Array<FileItem>::class.java,
                    "LIST_VIDEO_DATA"
                )
                viewModel.searchListState.value = AppUtils.loadList(
                    Array<FileItem>::class.java,
                    "LIST_SEARCH"
                )
            }
        }
    }

    fun setProgressAdsVisibility(visible: Int) {
        Logger.forest.logInfo("setVisibilityProgressAds $visible")
        // `visible` is assigned straight to `View.visibility`, so it must be `VISIBLE`,
        // `INVISIBLE` or `GONE`.
        binding.progressAdsView.visibility = visible
    }

    fun popToHome() {
        // Pops every destination above home and keeps home itself (inclusive is false). If home is
        // not on the back stack, nothing is popped.
        navController!!.popBackStack(R.id.homeFragment, false)
    }

    fun getCurrentDestinationId(): Int {
        // Returns -1 when the controller has no current destination.
        return navController!!.currentDestination?.id ?: -1
    }

    fun navigateTo(destinationId: Int, args: Bundle? = null) {
        navController?.navigate(destinationId, args)
    }

    /**
     * Only the enter and pop-exit animations are set, so exit and pop-enter use the defaults. A
     * null controller means no navigation.
     */
    fun navigateWithAnim(destinationId: Int, args: Bundle? = null) {
        navController?.let { controller ->
            val navOptions = NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right)
                .setPopExitAnim(R.anim.slide_out_right)
                .build()
            controller.navigate(destinationId, args, navOptions)
        }
    }

    fun requestAllFilesAccess() {
        // On API 30 and above, the per-app all-files-access screen opens with request code 3.
        // `onActivityResult` here only handles code 60, so code 3 just reaches super.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                    .addCategory("android.intent.category.DEFAULT")
                    .setData(Uri.parse("package:$packageName"))
                startActivityForResult(intent, 3)
            } catch (e: Exception) {
                // If starting the first intent throws, the general all-files-access screen is
                // tried, and only if some activity resolves it. Otherwise nothing opens.
                val intent = Intent()
                intent.action = "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"
                if (intent.resolveActivity(packageManager) != null) {
                    startActivityForResult(intent, 3)
                }
            }
        } else {
            // Below API 30, the app-details settings page opens in a new task with no result
            // expected. `onResume` re-checks the permission when the user comes back.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }
    }

    fun navigateBack() {
        // Pops one destination; if the stack cannot be popped, the call simply does nothing.
        navController!!.popBackStack()
    }
    @RequiresApi(23)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 60 emits on fileViewerReturned. All other results just go to super.
        if (requestCode == 60) {
            lifecycleScope.launch {
                viewModel.fileViewerReturned.emit(true)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Back on the home destination finishes the activity. Everywhere else the default back
        // handling runs.
        when (getCurrentDestinationId()) {
            R.id.homeFragment -> finish()
            else -> super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Makes sure the app-open ad singleton exists, then drops its cached ad and clears its
        // loading flag.
        if (AppOpenAdAdmob.instance == null) {
            AppOpenAdAdmob.instance = AppOpenAdAdmob(application)
        }
        AppOpenAdAdmob.instance!!.appOpenAd = null
        if (AppOpenAdAdmob.instance == null) {
            AppOpenAdAdmob.instance = AppOpenAdAdmob(application)
        }
        AppOpenAdAdmob.instance!!.isLoadingAd = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with `IronSource.onResume` in `onResume`.
        IronSource.onPause(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array means the request was interrupted, so it is ignored. When no
        // rationale is to be shown, the code only logs whether read access was granted.
        if (requestCode == 1 && grantResults.isNotEmpty()) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this@MainActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                if (ContextCompat.checkSelfPermission(
                        this@MainActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    Logger.forest.logDebug("tomRB onRequestPermissionsResult: a")
                } else {
                    Logger.forest.logDebug("tomRB onRequestPermissionsResult: b")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checking on every resume means that a permission granted in settings dismisses the
        // dialog on return.
        checkStoragePermission()
        IronSource.onResume(this)
    }

    override fun onStop() {
        // With app lock on, if the lock screen is showing, a sticky `EventMessage(2)` is posted
        // and the stack returns to home. Being sticky, the event also reaches subscribers that
        // register later. `isAppLockShown` is reset whether or not the lock screen was showing.
        if (PrefsHelper.getBoolean(this@MainActivity, "prefs_key_lock_app")) {
            if (getCurrentDestinationId() == R.id.lockHomeFragment) {
                EventBus.getDefault().postSticky(EventMessage(2))
                popToHome()
            }
            isAppLockShown = false
        }
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The lists go through `AppUtils.saveList`, not the bundle. `initData` reads them back
        // only when a bundle exists.
        AppUtils.saveList("LIST_DOC_DATA", docList)
        AppUtils.saveList("LIST_ZIP_DATA", zipList)
        AppUtils.saveList("LIST_AUDIO_DATA", audioList)
        AppUtils.saveList("LIST_IMAGE_DATA", imageList)
        AppUtils.saveList("LIST_VIDEO_DATA", videoList)
        AppUtils.saveList("LIST_SEARCH", searchResults)
        outState.putBoolean("CHECK_SCAN_ALL", App.getInstance().scanResultsPublished)
        outState.putBoolean("CHECK_SCAN_FIRST_ZIP", App.getInstance().zipScanned)
        outState.putBoolean("CHECK_SCAN_FIRST_DOC", App.getInstance().docScanned)
        outState.putBoolean("CHECK_SCAN_FIRST_IMAGE", App.getInstance().imageScanned)
        outState.putBoolean("CHECK_SCAN_FIRST_AUDIO", App.getInstance().audioScanned)
        outState.putBoolean("CHECK_SCAN_FIRST_VIDEO", App.getInstance().videoScanned)
        outState.putBoolean("CHECK_SCAN_ZIP", App.getInstance().zipScanPending)
        outState.putBoolean("CHECK_SCAN_DOC", App.getInstance().docScanPending)
        outState.putBoolean("CHECK_SCAN_IMAGE", App.getInstance().imageScanPending)
        outState.putBoolean("CHECK_SCAN_AUDIO", App.getInstance().audioScanPending)
        outState.putBoolean("CHECK_SCAN_VIDEO", App.getInstance().videoScanPending)
        // `initData` restores this key with false as its default, not the true that a fresh start
        // uses.
        outState.putBoolean("CHECK_SORT", App.getInstance().sortAscending)
        outState.putBoolean("CHECK_FIRST_SEARCH", isFirstSearch)
        outState.putBoolean("CHECK_RELOAD_SCAN", isReloadScan)
        outState.putString("CHECK_TYPE_SORT", App.getInstance().sortType)
        // Read back in `initData` to decide which scans to re-run.
        outState.putIntegerArrayList("INTEGER_LIST_SCAN", App.getInstance().integerListScan)
    }

    fun checkStoragePermission() {
        // No permission prompt appears on the splash, intro or search-process destinations.
        if (getCurrentDestinationId() == R.id.splashFragment
            || getCurrentDestinationId() == R.id.introFragment
            || getCurrentDestinationId() == R.id.searchProcessFragment) {
            return
        }
        if (!AppUtils.hasStoragePermission(this@MainActivity)) {
            // API 30 and above: the dialog leads to the all-files settings screen. Below 30: if a
            // rationale is due, the dialog leads to the runtime request. Otherwise the request is
            // made directly. If storage access is already granted, a showing dialog is dismissed.
            if (Build.VERSION.SDK_INT >= 30) {
                permissionDialog!!.listener = TransparentDialog.ConfirmListener { requestAllFilesAccess() }
                permissionDialog!!.show()
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this@MainActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                permissionDialog?.listener = TransparentDialog.ConfirmListener {
                    ActivityCompat.requestPermissions(this@MainActivity, storagePermissions, 1)
                }
                permissionDialog?.show()
            } else {
                ActivityCompat.requestPermissions(
                    this@MainActivity,
                    storagePermissions,
                    1
                )
            }
        } else if (permissionDialog != null && permissionDialog!!.isShowing) {
            permissionDialog?.dismiss()
        }
    }
}
