/*
 * Shows one recovery or recycle list (documents, audio or archives) as a two-column grid and lets
 * the user select, recover, delete, sort and open its files. initData reads screenType and
 * recycleType from the arguments and, after recreation, from the saved state, then wires the
 * buttons to the listener classes and collects the activity view model's fileData into the
 * adapter. Sort choices store the sort type in App.instance and its prefs, then ask the activity
 * view model to reorder fileList. loadingState carries false once data has arrived and true from
 * notifyInterstitialDone, which LanguageChangeObserver turns into leaving the screen.
 */
package com.sollelor.fileminer.recovery.ui.main.doc

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.DocAdapter
import app.ui.BaseFragment
import app.ui.ToggleCallbacks
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.image.previewVideo.PreviewVideoFragment
import com.google.gson.Gson
import app.databinding.FragmentDocBinding
import app.dialog.ActionDialog
import app.dialog.ConfirmDialogFragment
import app.dialog.EventHandler
import app.dialog.FileShareFragment
import app.dialog.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.FileItem
import app.sheet.AppInfoSheetFragment
import app.util.AppUtils
import observer.DocDeleteClickListener
import observer.DocEventObserver
import observer.DocMenuClickListener
import observer.DocRecoverClickListener
import observer.DocSpanSizeLookup
import callbacks.DispatchKeyListener
import callbacks.LanguageChangeObserver
import java.io.File

class DocFragment : BaseFragment<FragmentDocBinding, DocViewModel>(), ToggleCallbacks,
    DocAdapter.FileClickListener, ActionDialog.ActionDialogListener, ConfirmDialogFragment.ActionListener {

    /**
     * Set on each long click; rootFile is derived from it.
     */
    var selectedFile: FileItem? = null
    var allSelected = false
    var optionsMenu: ActionDialog? = null
    var fileHelper: AppInfoSheetFragment? = null
    var adapter: DocAdapter? = null
    /**
     * Screen kind, where 2 is documents, 3 is audio and 4 is archives, as the titles set in
     * initData show; replaced there from the arguments.
     */
    var screenType = 2
    /**
     * Falls back to an empty path while no file has been selected.
     */
    val rootFile: File get() = File(selectedFile?.filePath ?: "")
    /**
     * List code: 70, 80 and 90 pair with screens 2, 3 and 4, while 7, 8 and 9 turn the main button
     * into delete.
     */
    var recycleType = 70
    var loadingDialog: ConfirmDialogFragment? = null
    var deleteDialog: LoadingDialog? = null
    var callback: EventHandler? = null
    /**
     * Compared with the adapter's selection count for select-all and used as the size for
     * visibility and as the input to the sort requests.
     */
    val fileList = ArrayList<FileItem>()
    /**
     * Set true when the sort button opens the menu, false once a sort is chosen, and reset when
     * the view is destroyed.
     */
    var sortEnabled = true
    override fun getLayoutId(): Int = R.layout.fragment_doc
    override fun getViewModelClass(): Class<DocViewModel> = DocViewModel::class.java

    /**
     * Posting true lets the LanguageChangeObserver registered in initData act once the
     * interstitial is done.
     */
    override fun notifyInterstitialDone() {
        super<BaseFragment>.notifyInterstitialDone()
        viewModel.loadingState.postValue(true)
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so the fallback of 2 applies only when there
        // are no arguments at all.
        screenType = arguments?.getInt("BUNDLE_DOC_AUDIO_ZIP") ?: 2
        // Same as above: a missing key yields 0, and 7 is used only when arguments is null.
        recycleType = arguments?.getInt("BUNDLE_RECYCLE_DOC_AUDIO_ZIP") ?: 7
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean("is_kill_when_animation_doc")) {
                binding.header.animationView.visibility = View.VISIBLE
            }
            // Restore the list saved for this screen before the fragment was recreated
            if (screenType == 2 && recycleType == 70) {
                fileList.apply {
                    this.clear()
                    addAll(
                        AppUtils.loadList(
                            Array<FileItem>::class.java, "LIST_DOC_DATA"
                        )
                    )
                }
            } else {
                if (screenType == 4 && recycleType == 90) {
                    fileList.apply {
                        this.clear()
                        addAll(
                            AppUtils.loadList(
                                Array<FileItem>::class.java, "LIST_ZIP_DATA"
                            )
                        )
                    }

                } else {
                    if (screenType == 3 && recycleType == 80) {
                        fileList.apply {
                            this.clear()
                            addAll(
                                AppUtils.loadList(
                                    Array<FileItem>::class.java, "LIST_AUDIO_DATA"
                                )
                            )
                        }
                    }
                }
            }
            // Read only after the list is restored, so the list to load is chosen from the
            // argument values; the saved values then replace them.
            recycleType = savedInstanceState.getInt("typeRecycle", 7)
            screenType = savedInstanceState.getInt("typeScreen", 2)
        }

        // Must be assigned before the sort label and content click handlers below can use
        // sortPopup.
        sortPopup = createSortPopup()
        fileHelper = AppInfoSheetFragment()
        optionsMenu = ActionDialog(requireContext(), this, 0)
        deleteDialog = LoadingDialog(requireContext())
        loadingDialog = ConfirmDialogFragment().apply {
            listener = this@DocFragment
        }
        // Passes the array resource's entry name, not its contents.
        loadNativeAd(binding.nativeAdView, resources.getResourceEntryName(R.array.ad_native_list_music))
        loadNativeAd(binding.header.adContainer, resources.getResourceEntryName(R.array.ad_native_top_list_music))
        // If the stored sort type matches none of the three, the label and its arrow keep their
        // layout defaults.
        if (App.instance.sortType.equals("TYPE_SORT_SIZE")) {
            binding.sortLabel.text = getString(R.string.text_filter_size)
            updateSortIcon()
        } else {
            if (App.instance.sortType.equals("TYPE_SORT_NAME")) {
                binding.sortLabel.text = getString(R.string.text_sort_name)
                updateSortIcon()
            } else {
                if (App.instance.sortType.equals("TYPE_SORT_TIME")) {
                    binding.sortLabel.text = getString(R.string.text_filter_created_time)
                    updateSortIcon()
                }
            }
        }
        sortListener = this

        // An empty listener makes the scan animation consume taps so they don't reach the views
        // beneath it.
        binding.header.animationView.setOnClickListener { }
        binding.deleteButton.setOnClickListener {
            DocDeleteClickListener(this, 0).onClick(it)
        }

        binding.recoverButton.setOnClickListener {
            DocRecoverClickListener(this, 0).onClick(it)
        }

        binding.selectAllIcon.setOnClickListener {
            // selectAllIcon and selectButton flip the same allSelected flag, and
            // onSelectionChanged also resets it.
            allSelected = !allSelected
            if (allSelected) {
                adapter?.selectAll()
                binding.selectAllIcon.setImageResource(R.drawable.ic_selected_checkall)
            } else {
                adapter?.clearSelection()
                binding.selectAllIcon.setImageResource(R.drawable.ic_none_select_checkbox)
            }
        }

        // Must agree with setContentVisibility and onSelectionChanged, which test the same three
        // codes.
        if (recycleType == 7 || recycleType == 8 || recycleType == 9) {
            binding.recoverButton.text = getString(R.string.deleteText)
        } else {
            binding.recoverButton.text = getString(R.string.text_recover)
        }

        binding.sortLabel.setOnClickListener {

            DocMenuClickListener(this, 0).onClick(it)

        }
        binding.contentContainer.setOnClickListener {
            val sortMenuPopup = sortPopup
            // Tapping the content only closes the sort popup when it is open.
            if (sortMenuPopup != null && sortMenuPopup.isShowing) {
                sortPopup?.dismiss()
            }
        }

        binding.header.stopButton.setOnClickListener {
            // Deletes the current selection directly, without a confirmation step.
            remove()
        }
        binding.restoreButton.setOnClickListener {
            DocRecoverClickListener(this, 0).onClick(it)
        }
        binding.selectButton.setOnClickListener {
            allSelected = !allSelected
            if (allSelected) {
                adapter?.selectAll()
                binding.selectButton.setImageResource(R.drawable.ic_checked_all)
            } else {
                adapter?.clearSelection()
                binding.selectButton.setImageResource(R.drawable.ic_none_checkall)
            }
        }

        binding.sortButton.setOnClickListener {
            sortEnabled = true
            DocMenuClickListener(this, 0).onClick(it)
        }
        // Safe calls: these views exist only in some layout variants, so their binding fields are
        // nullable.
        binding.openButton?.setOnClickListener(DocRecoverClickListener(this, 1))
        binding.detailButton?.setOnClickListener(DocMenuClickListener(this, 1))


        this.adapter = DocAdapter(requireContext()).apply {
            this.listener = this@DocFragment
        }
        binding.recyclerView.adapter = this.adapter

        val layoutManager = GridLayoutManager(requireContext(), 2)
        // No item animator, so a resubmitted list replaces the rows without change animations.
        binding.recyclerView.itemAnimator = null
        // Two columns: a file row (view type 1) fills the whole row and a header takes one cell,
        // so each header stands on a row of its own above its files.
        layoutManager.spanSizeLookup = DocSpanSizeLookup(this)
        binding.recyclerView.layoutManager = layoutManager

        viewLifecycleOwner.lifecycleScope.launch {
            DocEventObserver(this@DocFragment).observe()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission is a full list that replaces the adapter's data; fileList itself is
            // not touched here.
            activityViewModel.fileData.collect { files ->
                if (!isAdded) return@collect

                // An empty emission is submitted to the adapter as well and switches to the empty
                // state.
                if (files.isEmpty()) {
                    adapter?.changeDataListSort(files, false)
                    setContentVisibility(0)
                } else {
                    adapter?.changeDataListSort(files, false)
                    binding.emptyDataLayout.rootLayout.visibility = View.GONE
                    setContentVisibility(files.size)
                }
                // postValue runs the loadingState observer later on the main thread, and that
                // observer recomputes visibility from fileList.size, so its result replaces the
                // one set just above.
                viewModel.loadingState.postValue(false)
                // Closes the dialog that remove() opened, once the post-delete list arrives.
                deleteDialog?.dismiss()
            }
        }



        // The value is ignored; any emission reapplies the visibility rules using fileList's size.
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            Observer { isLoading: Boolean ->
                setContentVisibility(fileList.size)
            })
        // A true after the back_document interstitial leaves the list (or closes an open file).
        viewModel.loadingState.observe(viewLifecycleOwner, LanguageChangeObserver(this, 2))


        // The root must be focusable and focused, or its key listener never receives the back key.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        // The Recycle lists (7, 8, 9) go back through DispatchKeyListener, which asks home for the
        // Recycle tab; the others go back after the back_document interstitial.
        if (recycleType == 7 || recycleType == 8 || recycleType == 9) binding.root.setOnKeyListener(DispatchKeyListener(this, 1))
        else binding.root.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Only the release of back is consumed; the press returns false. The handler runs
                // 100 ms later on the UI thread.
                v.postDelayed({
                    requireActivity().runOnUiThread {
                        handleBackButtonPress()
                    }
                }, 100)
                return@setOnKeyListener true
            }
            false
        }

        // Any screenType other than 2, 3 or 4 leaves the titles at their layout text.
        if (screenType != 2) {
            if (screenType == 3) {
                binding.titleText.text =
                    hostActivity.resources.getText(R.string.audio_recycle_bin)
                binding.header.headerText.apply {
                    text =
                        hostActivity.resources.getText(R.string.audio_recycle_bin)
                }
                binding.header.fileTypeText.text =
                    hostActivity.resources.getString(R.string.audio_recycle_bin)
                // The scan animation appears only during a reload scan whose type is not yet
                // marked scanned, and only on the matching list code.
                if ((activity as MainActivity).isReloadScan && !App.instance.audioScanned && recycleType == 80) {
                    binding.header.animationView.visibility = View.VISIBLE
                }

            } else if (screenType == 4) {
                binding.titleText.text =
                    hostActivity.resources.getText(R.string.trash_zip)
                binding.header.headerText.apply {
                    text = hostActivity.resources.getText(R.string.trash_zip)
                }
                binding.header.fileTypeText.text = hostActivity.resources.getText(R.string.trash_zip)

                if ((activity as MainActivity).isReloadScan && !App.instance.zipScanned && recycleType == 90) {
                    binding.header.animationView.visibility = View.VISIBLE
                }
            }
        } else {
            binding.titleText.text =
                hostActivity.resources.getText(R.string.doc_recycle_bin)
            binding.header.headerText.apply {
                text = hostActivity.resources.getText(R.string.doc_recycle_bin)
            }
            binding.header.fileTypeText.text = hostActivity.resources.getString(R.string.doc_recycle_bin)

            if ((activity as MainActivity).isReloadScan && !App.instance.docScanned && recycleType == 70) {
                binding.header.animationView.visibility = View.VISIBLE
            }
        }
        binding.header.loadingText.text =
            hostActivity.resources.getText(R.string.empty_there_are_no)
        binding.header.currentFileText.text =
            hostActivity.resources.getText(R.string.empty_there_are_no)

        // A per-type counter of -1 hides the bottom bar and empty layout and shows the animation.
        // Example: recycleType 70 with selectedPosition -1.
        if ((activity as MainActivity).isReloadScan) {
            if ((recycleType == 80 && App.instance.lastPosition == -1) || (recycleType == 70 && App.instance.selectedPosition == -1) || (recycleType == 90 && App.instance.fileCount == -1)) {
                binding.bottomBar.visibility = View.INVISIBLE
                binding.emptyDataLayout.rootLayout.visibility = View.INVISIBLE
                binding.header.animationView.visibility = View.VISIBLE
            }
        }
        if ((activity as MainActivity).isReloadScan) {
            // A counter of 0 shows the empty layout unless the scan animation is visible.
            if ((recycleType == 80 && App.instance.lastPosition == 0) || (recycleType == 70 && App.instance.selectedPosition == 0) || (recycleType == 90 && App.instance.fileCount == 0)) {
                if (binding.header.animationView.visibility == View.VISIBLE) {
                    binding.emptyDataLayout.rootLayout.visibility = View.INVISIBLE
                } else {
                    binding.emptyDataLayout.rootLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Ascending order shows ic_arow_down and descending shows bg_sort_type_up.
     */
    fun updateSortIcon() {
        if (App.instance.sortAscending) {
            binding.sortLabel.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_arow_down, 0
            )
        } else {
            binding.sortLabel.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.bg_sort_type_up, 0
            )
        }
    }

    /**
     * The content container is always shown. For codes 7, 8 and 9 the empty layout and delete
     * button follow the count; for other codes the empty layout is left as it is.
     */
    fun setContentVisibility(count: Int) {
        binding.contentContainer.visibility = View.VISIBLE
        if (count > 0) {
            binding.bottomBar.visibility = View.VISIBLE
            binding.recoverButton.visibility = View.VISIBLE
            if (recycleType == 9 || recycleType == 7 || recycleType == 8) {
                binding.emptyDataLayout.rootLayout.visibility = View.INVISIBLE
                binding.deleteButton.visibility = View.VISIBLE

            }
            binding.nativeAdView.visibility = View.VISIBLE
        } else {
            binding.bottomBar.visibility = View.INVISIBLE
            if (recycleType == 9 || recycleType == 7 || recycleType == 8) {
                binding.emptyDataLayout.rootLayout.visibility = View.VISIBLE
                binding.deleteButton.visibility = View.INVISIBLE
            }
            binding.recoverButton.visibility = View.INVISIBLE
            binding.nativeAdView.visibility = View.GONE
        }
    }


    override fun onResume() {
        super.onResume()

    }

    /**
     * The animation flag is written only when set and only while the fragment is added, because it
     * reads the binding.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("typeRecycle", recycleType)
        outState.putInt("typeScreen", screenType)
        if (isAdded) {
            if (binding.header.animationView.visibility == View.VISIBLE) {
                outState.putBoolean("is_kill_when_animation_doc", true)
            }
        }
        super.onSaveInstanceState(outState)
    }

    @SuppressLint("SetTextI18n")
    override fun onSelectionChanged() {
        // Compares counts only: with 3 files and 3 selected paths, allSelected becomes true and
        // the filled icon is shown.
        if (adapter?.selectedPaths?.size == fileList.size) {
            allSelected = true
            binding.selectAllIcon.setImageResource(R.drawable.ic_selected_checkall)
        } else {
            allSelected = false
            binding.selectAllIcon.setImageResource(R.drawable.ic_none_select_checkbox)
        }

        if (recycleType == 7 || recycleType == 8 || recycleType == 9) {
            // Appends the selection count to the label, as in "Recover (2)".
            binding.recoverButton.text =
                getString(R.string.deleteText) + " (" + (adapter?.selectedPaths?.size) + ")"
        } else {
            binding.recoverButton.text =
                getString(R.string.text_recover) + " (" + (adapter?.selectedPaths?.size) + ")"
        }
        // Any selection switches the button to the enabled background, and none selected switches
        // back.
        if (adapter?.selectedPaths?.size!! > 0) {
            binding.recoverButton.setBackgroundResource(R.drawable.bg_enable_facebok)
        } else {
            binding.recoverButton.setBackgroundResource(R.drawable.bg_zalo)
        }

    }

    /**
     * Long press opens a preview for audio (screen 3). A doc the reader reads (screen 2) opens in
     * ReadDocFragment; other docs and archives (2, 4) open a share dialog. Either one is only shown when the file still exists on disk. The item is
     * passed as Gson JSON.
     */
    override fun onItemLongClick(fileItem: FileItem) {
        // Recorded before the checks below, so rootFile points at this file even when it is
        // missing.
        selectedFile = fileItem
        if (isAdded) {
            bundleOf(
                "BUNDLE_IMAGE_PREVIEW" to fileItem.filePath,
                "BUNDLE_IMAGE_SIZE" to fileItem.dateModified,
                "BUNDLE_IMAGE_NAME" to fileItem.fileName
            )
            when (screenType) {
                3 -> {
                    if (File(fileItem.filePath).exists()) {
                        val previewVideo = PreviewVideoFragment()
                        val gson = Gson()
                        val videoAudioJson = gson.toJson(fileItem)
                        previewVideo.arguments = bundleOf("KEY_VIDEO_AUDIO" to videoAudioJson)
                        // The audio preview is attached to this fragment's child manager, while
                        // the share dialog below uses the parent manager.
                        previewVideo.show(childFragmentManager, "previewImage")
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.file_not_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                2, 4 -> {
                    // Matching is done on the lowercased name, so "Report.DOCX" matches. This
                    // branch comes before the existence check and navigates even if the file is
                    // gone.
                    if (screenType == 2 && fileItem.fileName?.lowercase()?.matches(Regex(".*\\.(xls[xm]?|xlt[xm]?|docx?|pptx?|pps|txt)")) == true) {
                        (activity as MainActivity).navigateWithAnim(R.id.readDocFragment, bundleOf("data_file_details" to fileItem.filePath))
                    } else if (File(fileItem.filePath).exists()) {
                        val openfileDialog = FileShareFragment()
                        val gson = Gson()
                        val fileJson = gson.toJson(fileItem)
                        openfileDialog.arguments = bundleOf("key" to fileJson)
                        openfileDialog.show(parentFragmentManager, "dialogOpenFile")
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.file_not_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Sorts by size: descending true passes false to filterFiles. The choice is stored in
     * App.instance.sortType, which initData reads to restore the label, and in prefs.
     */
    override fun setSelected(descending: Boolean) {
        sortEnabled = false

        binding.sortLabel.text = getString(R.string.text_filter_size)
        App.instance.sortType = "TYPE_SORT_SIZE"
        App.instance.prefs.edit().putString("SHAREPRE_SORT", "TYPE_SORT_SIZE").apply()
        if (descending) {
            binding.sortLabel.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_arow_down, 0
            )
            activityViewModel.filterFiles(
                fileList, false, screenType, recycleType
            )
        } else {
            binding.sortLabel.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.bg_sort_type_up, 0
            )
            activityViewModel.filterFiles(
                fileList, true, screenType, recycleType
            )
        }

    }

    /**
     * Same flow as the size sort, but by created time through groupFiles, with the flag inverted
     * the same way.
     */
    override fun setHidden(descending: Boolean) {
        sortEnabled = false

        binding.sortLabel.text = getString(R.string.text_filter_created_time)
        App.instance.sortType = "TYPE_SORT_TIME"
        App.instance.prefs.edit().putString("SHAREPRE_SORT", "TYPE_SORT_TIME").apply()
        if (descending) {
            binding.sortLabel.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_arow_down, 0
            )
            activityViewModel.groupFiles(
                fileList, false, screenType, recycleType
            )
        } else {
            binding.sortLabel.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.bg_sort_type_up, 0
            )
            activityViewModel.groupFiles(
                fileList, true, screenType, recycleType
            )
        }

    }

    /**
     * Same flow, sorting by name through sortFiles.
     */
    override fun setLocked(descending: Boolean) {
        sortEnabled = false

        binding.sortLabel.text = getString(R.string.text_sort_name)
        App.instance.sortType = "TYPE_SORT_NAME"
        App.instance.prefs.edit().putString("SHAREPRE_SORT", "TYPE_SORT_NAME").apply()
        if (descending) {
            binding.sortLabel.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_arow_down, 0
            )
            activityViewModel.sortFiles(
                fileList, false, screenType, recycleType
            )
        } else {
            binding.sortLabel.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.bg_sort_type_up, 0
            )

            activityViewModel.sortFiles(
                fileList, true, screenType, recycleType
            )
        }

    }

    /**
     * The deletion runs on the IO dispatcher in the activity view model's scope, so it is not
     * cancelled with this view. The progress dialog stays up until the fileData collector
     * dismisses it.
     */
    override fun remove() {
        deleteDialog?.show()
        adapter?.selectedPaths?.let { selectedFiles ->
            val mainViewModel = activityViewModel
            mainViewModel.viewModelScope.launch(Dispatchers.IO) {
                mainViewModel.deleteFiles(selectedFiles)
            }
        }
        loadingDialog?.dismiss()
    }

    override fun onCancel() {
    }

    override fun cancel() {
        loadingDialog?.dismiss()
    }

    /**
     * Clears the shared string cache before the interstitial; callBackAfter is false here, while
     * the back press uses the default.
     */
    override fun onConfirm() {
        App.instance.stringCache.clear()
        showInterstitialAd(action = "back_document", callBackAfter = false)
    }

    /**
     * Back is ignored while the progress dialog, confirm dialog or info sheet is showing.
     * Otherwise selection mode ends before the interstitial starts.
     */
    private fun handleBackButtonPress() {
        if (isVisible && isAdded) {
            if (deleteDialog?.isShowing != true && loadingDialog?.isVisible != true && fileHelper?.isVisible != true) {
                adapter?.clearSelection()
                adapter?.setCheckAble(false)
                showInterstitialAd("back_document")
            }
        }
    }


    /**
     * The fragment instance can outlive its view, so the flags are reset for the next view.
     */
    override fun onDestroyView() {
        sortEnabled = true
        allSelected = false
        super.onDestroyView()
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
