/*
 * The recover screen starts a full scan or a scan of one file type, and sends each choice through
 * the permission request of a ConfirmDialog, which calls back into onScanStarted or onScanStopped.
 * A type button first stores its type code in the view model's fileCount, and onScanStarted
 * branches on that code: null runs scanAllFile, while the others hand off to listeners or post a
 * delayed scan job and show an interstitial. When the interstitial ends, finished turns true and
 * one FileScanT per id in App.instance.selectedIds is emitted on scanEvents. onResume rebuilds the
 * count text and the chart from five counters on App.instance, where -1 marks a type with no
 * count.
 */
package com.sollelor.fileminer.recovery.ui.main.recover

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.RecoverBinding
import app.dialog.ActionDialog
import app.dialog.ConfirmDialog
import app.filequery.ChangeObserver
import app.recover.ui.LaunchScanJobRunnable
import app.recover.ui.LaunchSearchJobRunnable
import app.recover.ui.RecoverButtonClickListener
import app.recover.ui.RecoverObserverData
import app.recover.ui.VideoRecoverClickListener
import com.applovin.impl.mediation.debugger.ui.listeners.DispatchingClickListener
import dialog.ScanDialog
import events.RecoverTypeEvent
import app.ui.BaseFragment
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import kotlin.math.max
import kotlinx.coroutines.launch

class RecoverFragment : BaseFragment<RecoverBinding, RecoverViewModel>(),
    ConfirmDialog.ConfirmDialogListener {
    override fun getLayoutId(): Int {
        return R.layout.recover_fragment
    }

    override fun getViewModelClass(): Class<RecoverViewModel> {
        return RecoverViewModel::class.java
    }

    /**
     * Created in initData with this fragment as listener; the click handlers use !! on it, so they
     * rely on initData having run first.
     */
    private var dialogHelper: ConfirmDialog? = null

    /** Asks for a new scan when the counts are incomplete; OK goes through the permission check. */
    val dialogRequestScanFile: ScanDialog by lazy {
        // The lazy delegate delays requireContext() until first use, after attach; cancelling goes
        // through onScanStopped, which clears fileCount so the next granted permission runs a full
        // scan.
        ScanDialog(requireContext(), object : ActionDialog.ActionDialogListener {
            override fun onConfirm() {
                dialogHelper?.requestPermissions(requireActivity())
            }

            override fun onCancel() {
                onScanStopped()
            }
        })
    }
    /**
     * posting true on finished wakes both observers set up in initData, which then send the scan
     * events for the selected ids.
     */
    override fun notifyInterstitialDone() {
        super.notifyInterstitialDone()
        viewModel.finished.postValue(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        Log.d("duongcv", "onCreatedView: recover$this")
        binding.toolbar.titleText.setText(mActivity.getResources().getString(R.string.recover))
        dialogHelper = ConfirmDialog(requireContext())
        dialogHelper!!.setListener(this)
        // Tied to the view lifecycle scope, so this coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            RecoverObserverData(this@RecoverFragment, savedInstanceState).observe()
        }

        // After the interstitial of a type button: open that type's results.
        viewModel.finished.observe(viewLifecycleOwner, ChangeObserver(this, 2))
        // Each id in selectedIds gives one FileScanT with both fields set to id - 1, e.g. id 5
        // from scanAllFile gives fileTy = 4 and minStv = 4, and id 0 from the recover button gives
        // -1 and -1; each emit runs in its own coroutine, so one suspended emit does not hold up
        // the rest.
        viewModel.finished.observe(
            viewLifecycleOwner,
        ) { result: Boolean? ->
            if (result!!) {
                for (id in App.instance.selectedIds) {
                    lifecycleScope.launch {
                        viewModel.scanEvents
                            .emit(FileScanT(fileTy = id - 1, minStv = id - 1))
                    }
                }
            }
        }
        binding.scanButton.setOnClickListener { v: View? ->
            dialogHelper!!.requestPermissions(
                requireActivity()
            )
        }
        // Sends type 0 and records id 0 in selectedIds only once, so repeated taps do not add
        // duplicate scan events later.
        binding.recoverButton.setOnClickListener { v12: View? ->
            lifecycleScope.launch {
                activityViewModel.recoverEvents.emit(RecoverTypeEvent(0))
                if (!App.instance.selectedIds.contains(0)) {
                    App.instance.selectedIds.add(0)
                }
            }
        }
        // Type codes set by these buttons are image 0, video 1, document 2, audio 3 and zip 4; the
        // code must be stored before the permission request so onScanStarted finds it once
        // permission is granted.
        binding.videoButton.setOnClickListener { v1 ->
            lifecycleScope.launch {
                viewModel.fileCount.value = 1
                dialogHelper!!.requestPermissions(requireActivity())
            }
        }

        binding.imageButton.setOnClickListener { view ->
            lifecycleScope.launch {
                viewModel.fileCount.value = 0
                dialogHelper!!.requestPermissions(requireActivity())
            }
        }

        binding.audioButton.setOnClickListener { view ->
            lifecycleScope.launch {
                viewModel.fileCount.value = 3
                dialogHelper!!.requestPermissions(requireActivity())
            }
        }
        binding.docButton.setOnClickListener { view ->
            lifecycleScope.launch {
                viewModel.fileCount.value = 2
                dialogHelper!!.requestPermissions(requireActivity())
            }
        }

        binding.zipButton.setOnClickListener { view ->
            lifecycleScope.launch {
                viewModel.fileCount.value = 4
                dialogHelper!!.requestPermissions(requireActivity())
            }
        }
        // The remaining button views the results: the search over the found files.
        binding.otherButton.setOnClickListener(RecoverButtonClickListener(this, 0))
    }

    companion object {
        const val DEFAULT_TYPE: Int = 0
    }

    override fun onScanStarted() {
        // A type button takes its type's path: the type is scanned first while it has no count,
        // then after the interstitial ChangeObserver opens its results. The scan button scans.
        when (viewModel.fileCount.value) {
            // null means no type button chose the scan, as after the scan button or after
            // onScanStopped.
            null -> scanAllFile()
            1 -> VideoRecoverClickListener(this, 1).onClick(null)
            3 -> RecoverButtonClickListener(this, 1).onClick(null)
            4 -> DispatchingClickListener(this, 9).onClick(binding.zipButton)
            else -> {
                // Photos (0) and documents (2) post their scan as the other types do.
                val photos = viewModel.fileCount.value == 0
                // Photos read lastSortMode and documents read selectedPosition, where -1 means not
                // yet counted, and only then is a scan posted; e.g. code 2 with selectedPosition
                // -1 sets docScanPending and runs LaunchSearchJobRunnable(this, 0) after 800 ms,
                // while the interstitial is shown in every case.
                if ((photos && App.instance.lastSortMode == -1) || (!photos && App.instance.selectedPosition == -1)) {
                    (getActivity() as MainActivity).isFirstSearch = true
                    if (photos) App.instance.imageScanPending = true else App.instance.docScanPending = true
                    Handler(Looper.getMainLooper()).postDelayed(
                        if (photos) LaunchScanJobRunnable(this, 0) else LaunchSearchJobRunnable(this, 0), 800)
                }
                showInterstitialAd("recovery_type", false)
            }
        }
    }

    /**
     * Puts the screen into the running state, marks all five types pending and not yet scanned so
     * each result is awaited again, and sends event 5, recording id 5 in selectedIds once.
     */
    fun scanAllFile() {
        App.instance.scanResultsPublished = false
        binding.circleChart.setVisibility(View.INVISIBLE)
        binding.circleAnimation.setVisibility(View.VISIBLE)
        binding.countText.setText("0")
        lifecycleScope.launch {
            Log.d("Duongcv", "scan: ")
            activityViewModel.recoverEvents.emit(RecoverTypeEvent(5))
            if (!App.instance.selectedIds.contains(5)) {
                App.instance.selectedIds.add(5)
            }
        }
        binding.circleChart.setVisibility(View.INVISIBLE)
        binding.circleAnimation.setVisibility(View.VISIBLE)
        // Cancelling before setting INFINITE and restarting makes a running or finished animation
        // start over as an endless loop; with no animator nothing happens.
        binding.circleAnimation.animator?.let {
            it.cancel()
            it.repeatCount = ObjectAnimator.INFINITE
            it.start()
        }
        App.instance.imageScanPending = true
        App.instance.videoScanPending = true
        App.instance.docScanPending = true
        App.instance.audioScanPending = true
        App.instance.zipScanPending = true
        App.instance.imageScanned = false
        App.instance.videoScanned = false
        App.instance.docScanned = false
        App.instance.audioScanned = false
        App.instance.zipScanned = false
        binding.scanButton.setVisibility(View.INVISIBLE)
        // The host is cast to MainActivity only while the fragment is attached.
        if (isAdded()) {
            (getActivity() as MainActivity?)!!.isFirstSearch = true
        }
    }

    /**
     * If all five counters are -1, lastSelection becomes -1 and the "no file" text shows;
     * otherwise each -1 is clamped to 0 before summing, e.g. 3, -1, 2, 0, -1 gives 5.
     */
    fun updateCountText() {
        if (App.instance.lastSortMode == -1 && App.instance.viewMode == -1 && App.instance.lastPosition == -1 && App.instance.selectedPosition == -1 && App.instance.fileCount == -1) {
            App.instance.lastSelection = -1
        } else {
            val count =
                (max(0.0, App.instance.lastSortMode.toDouble()) + max(
                    0.0,
                    App.instance.viewMode.toDouble()
                ) +
                        max(0.0, App.instance.lastPosition.toDouble()) + max(
                    0.0,
                    App.instance.selectedPosition.toDouble()
                ) +
                        max(0.0, App.instance.fileCount.toDouble())).toInt()
            App.instance.lastSelection = count
        }

        if (App.instance.lastSelection == -1) {
            binding.countText.setText(getString(R.string.no_file))
        } else {
            binding.countText.setText(App.instance.lastSelection.toString())
        }
    }

    /**
     * Clearing fileCount sends the next granted permission to scanAllFile.
     */
    override fun onScanStopped() {
        viewModel.fileCount.value = null
        if (isAdded()) {
            (getActivity() as MainActivity?)!!.isFirstSearch = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The count text must be computed first, because buildArcs takes the freshly computed
        // lastSelection as its sixth argument.
        updateCountText()
        binding.circleChart.buildArcs(
            (App.instance.lastSortMode).toFloat(), (App.instance.viewMode).toFloat(),
            (App.instance.lastPosition).toFloat(),
            (App.instance.selectedPosition).toFloat(),
            (App.instance.fileCount).toFloat(),
            (App.instance.lastSelection).toFloat()
        )
    }
}
