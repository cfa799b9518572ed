/*
 * Shows the progress of one recovery run, whose kind is read from the "BUNDLE_RECOVERING" argument
 * and selects the title and description. On entry it shows an ActionDialog that calls back into
 * this fragment, loads a native ad and starts observerData in the view lifecycle scope. onConfirm
 * stops that collection and the view model's recoveryJob, sets App.instance.recoveryStopped and
 * navigates back, while onCancel only closes the dialog. A back key press opens a warning that can
 * send the user to the home screen. The file list and type are saved with the instance state and
 * restored in initData, and onResume pops to home when this type's counter is -1.
 */
package com.sollelor.fileminer.recovery.ui.main.recover.recovering

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.databinding.NativeAdFullBaseBinding
import app.dialog.ActionDialog
import com.applovin.impl.mediation.debugger.ui.a.i_2
import com.applovin.impl.mediation.debugger.ui.listeners.DispatchingClickListener
import events.RecoveryStateEvent
import recovering.observerData
import app.ui.BaseFragment
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util.AppUtils

class RecoveringFragment : BaseFragment<NativeAdFullBaseBinding, RecoveringViewModel>(),
    ActionDialog.ActionDialogListener {
    /**
     * Codes are 0 multimedia, 1 zip, 2 image, 3 video and 4 all types; onConfirm sends it in
     * RecoveryStateEvent, and onResume matches it to an App.instance counter.
     */
    var recoveryType = 0
    var adapter: ActionDialog? = null
    /** The leave-recovery dialog, under the name the done-screen click uses. */
    val exitDialog: ActionDialog? get() = adapter
    /**
     * Kept so onConfirm can cancel the collection before the view lifecycle would.
     */
    private var observeJob: Job? = null
    /**
     * Set only when state is restored, and cleared in onResume once storage permission is present.
     */
    private var needRestoreAfterResume = false
    /**
     * Saved under "LIST_RECOVERY" through AppUtils and reloaded when state is restored.
     */
    val recoveredFiles = ArrayList<Any?>()
    override fun getViewModelClass(): Class<RecoveringViewModel> {
        return RecoveringViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recovering
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing argument bundle or key falls back to DEFAULT_TYPE 0, multimedia.
        recoveryType = getArguments()?.getInt("BUNDLE_RECOVERING", DEFAULT_TYPE) ?: DEFAULT_TYPE
        // Shown at once; its confirm and cancel come back here as onConfirm and onCancel.
        adapter = ActionDialog(requireContext(), this, 1)
        adapter!!.show()

        loadNativeAd(
            binding.adContainer,
            getResources().getResourceEntryName(R.array.native_ad_large)
        )
        var title: TextView? = null
        var description: TextView? = null
        // Back asks to stop (the dialog) until the full ad shows; done opens the recovered files.
        binding.backButton.setOnClickListener(i_2(this, 10))
        binding.agreeButton.setOnClickListener(DispatchingClickListener(this, 10))
        // A type outside 0 to 4 leaves both texts as they are in the layout.
        when (recoveryType) {
            0 -> {
                title = binding.titleText
                title.setText(mActivity.getString(R.string.multimedia))
                description = binding.descriptionText
                description.setText(mActivity.getString(R.string.multimedia))
            }

            1 -> {
                title = binding.titleText
                title.setText(mActivity.getString(R.string.zip))
                description = binding.descriptionText
                description.setText(mActivity.getString(R.string.zip))
            }

            2 -> {
                title = binding.titleText
                title.setText(mActivity.getString(R.string.image))
                description = binding.descriptionText
                description.setText(mActivity.getString(R.string.image))
            }

            3 -> {
                title = binding.titleText
                title.setText(mActivity.getString(R.string.video))
                description = binding.descriptionText
                description.setText(mActivity.getString(R.string.video))
            }

            4 -> {
                title = binding.titleText
                title.setText(mActivity.getString(R.string.recover_all_types))
                description = binding.descriptionText
                description.setText(mActivity.getString(R.string.recover_all_types))
            }
        }
        // Bound to the view lifecycle and also cancelled in onConfirm(), so collection stops before
        // navigating back.
        observeJob = viewLifecycleOwner.lifecycleScope.launch {
            observerData()
        }
        observeJob!!.start()
        // The root must be focusable and focused, or its key listener never receives the back key.
        binding.getRoot().setFocusableInTouchMode(true)
        binding.getRoot().requestFocus()
        binding.root.setOnKeyListener(View.OnKeyListener { v: View?, keyCode: Int, event: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (getActivity() == null || !isAdded()) return@OnKeyListener true
                // Both down and up of back are consumed, but the dialog is built only on up, so
                // one press opens one dialog.
                if (event?.action != KeyEvent.ACTION_UP) return@OnKeyListener true

                // AlertDialog phục hồi để cảnh báo người dùng
                val alertDialogBuilder = MaterialAlertDialogBuilder(
                    requireContext(), R.style.AlertDialogTheme
                )
                alertDialogBuilder.setTitle(R.string.warning_alert_title)
                alertDialogBuilder.setMessage(R.string.warning_alert_message)
                alertDialogBuilder.setPositiveButton(
                    R.string.okay
                ) { dialog: DialogInterface?, which: Int ->
                    if (getActivity() == null || !isAdded()) return@setPositiveButton

                    // Starting the home intent sends the app to the background without calling
                    // onConfirm, so the recovery is not stopped.
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_HOME)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                alertDialogBuilder.setNegativeButton(
                    R.string.cancel, null
                ) // Keep blank if "Cancel" does nothing
                val alertDialog = alertDialogBuilder.create()

                // Returns true for every key, so back on release dismisses the dialog and all
                // other keys are swallowed.
                alertDialog.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface: DialogInterface, keyCode1: Int, event1: KeyEvent ->
                    if ((keyCode1 == KeyEvent.KEYCODE_BACK) && event1.action == KeyEvent.ACTION_UP) {
                        if (getActivity() == null || !isAdded()) return@OnKeyListener true
                        dialogInterface.dismiss()
                    }
                    true
                })
                alertDialog.show()

                // The dialog's buttons exist only after show(), so this lookup has to follow it.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnKeyListener(View.OnKeyListener { view: View?, keyCode1: Int, event1: KeyEvent? ->
                        if ((keyCode1 == KeyEvent.KEYCODE_BACK) && event1?.action == KeyEvent.ACTION_UP) {
                            if (getActivity() == null || !isAdded()) return@OnKeyListener true
                            alertDialog.dismiss() // Tắt dialog khi ấn "Back"
                        }
                        true
                    })
                return@OnKeyListener true
            }
            false
        })
        // Cleared on each entry; onConfirm is what sets it to true.
        App.instance.recoveryStopped = false
        // On restore the saved type overrides the argument, and the list is replaced by the saved
        // copy.
        if (savedInstanceState != null) {
            needRestoreAfterResume = true
            recoveryType = savedInstanceState.getInt("TYPE_SCREEN_RECOVERING", DEFAULT_TYPE)
            recoveredFiles.clear()
            recoveredFiles.addAll(
                AppUtils.loadList(
                    Array<String>::class.java, "LIST_RECOVERY"
                )
            )
        }
    }

    /**
     * Sends the state event with the current type, cancels the collection and the worker job, sets
     * the stop flag, then navigates back only if still attached.
     */
    override fun onConfirm() {
        lifecycleScope.launch {
            activityViewModel.recoveryState.emit(RecoveryStateEvent(recoveryType))
        }
        observeJob?.cancel()
        viewModel.recoveryJob?.cancel()
        App.instance.recoveryStopped = true
        if (isAdded()) {
            (getActivity() as MainActivity?)!!.navigateBack()
        }
    }

    /** Keep recovering: the stop dialog closes. */
    override fun onCancel() {
        adapter?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        if (needRestoreAfterResume && AppUtils.hasStoragePermission(requireContext())) {
            needRestoreAfterResume = false
            lifecycleScope.launch { }
        }
        // Each type reads its own counter: 0 lastSortMode, 1 viewMode, 2 selectedPosition, 3
        // lastPosition, 4 fileCount; e.g. type 3 with lastPosition -1 pops back to home.
        val selectionCleared = (((recoveryType == 0) && (App.instance.lastSortMode == -1)) ||
                ((recoveryType == 1) && (App.instance.viewMode == -1)) ||
                ((recoveryType == 3) && (App.instance.lastPosition == -1)) ||
                ((recoveryType == 2) && (App.instance.selectedPosition == -1)) ||
                ((recoveryType == 4) && (App.instance.fileCount == -1)))
        if (selectionCleared) {
            (requireActivity() as MainActivity).popToHome()
        }
    }

    override fun onDestroyView() {
        // Dismissed before the view goes so the dialog does not stay on screen without its
        // fragment view.
        adapter?.dismiss()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is written through AppUtils only while attached, but the type goes into the
        // Bundle every time.
        if (isAdded()) {
            AppUtils.saveList(
                "LIST_RECOVERY", recoveredFiles
            )
        }
        outState.putInt("TYPE_SCREEN_RECOVERING", recoveryType)
    }

    companion object {
        const val DEFAULT_TYPE: Int = 0
    }
}
