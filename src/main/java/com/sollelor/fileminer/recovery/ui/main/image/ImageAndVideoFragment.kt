/*
 * Shows image or video FileItems in a three-column grid, with selection, sorting and deletion of
 * the selected items after confirmation. initData wires everything in order: it reads screenType
 * and recycleType, builds the dialogs, sort popup, adapter and grid, and copies image and video
 * items from the activity view model's search list into allMediaFiles. It then starts
 * ImageEventObserverCoroutine, restores saved state and posts an ImageSortTask 100 ms later. The
 * sort callbacks store the chosen sort in App.instance and preferences and ask the activity view
 * model to reorder selectedFiles. Deletion runs from deleteButton through ConfirmDialogFragment to
 * remove(), which deletes the selected paths on the IO dispatcher.
 */
package com.sollelor.fileminer.recovery.ui.main.image

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import adapter.ImageAndVideoAdapter
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import app.databinding.ImageFragmentBinding
import app.dialog.ActionDialog
import app.dialog.ConfirmDialogFragment
import app.dialog.LoadingDialog
import app.ui.image.BackKeyListener
import app.ui.image.ImageEventObserverCoroutine
import app.ui.image.ImageClickListener
import app.ui.image.ImageSortTask
import app.ui.image.ImageSpanSizeLookup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.FileItem
import app.sheet.LiveDataObserver
import app.ui.BaseFragment
import app.ui.ToggleCallbacks
import app.util.AppUtils

class ImageAndVideoFragment : BaseFragment<ImageFragmentBinding, ImageAndVideoViewModel>(),
    ImageAndVideoAdapter.SelectionListener, ToggleCallbacks, ActionDialog.ActionDialogListener,
    ConfirmDialogFragment.ActionListener {

    companion object {
        /**
         * Used as the screenType for images, where 1 means videos, and also passed as the type
         * argument to ActionDialog, ImageClickListener, BackKeyListener and ImageSortTask.
         */
        const val DEFAULT_TYPE = 0

        @JvmStatic
        fun updateVisibility(fragment: ImageAndVideoFragment, selectedSize: Int) {
            fragment.binding!!.bottomLayout.visibility = View.VISIBLE
            if (selectedSize <= 0 && fragment.binding!!.headerLayout.headerOverlay.visibility != View.VISIBLE) {
                if (fragment.recycleType == 6 || fragment.recycleType == 5) {
                    fragment.binding!!.emptyState.emptyView.visibility = View.VISIBLE
                    fragment.binding!!.deleteButton.visibility = View.GONE
                }
                fragment.binding!!.contentLayout.visibility = View.INVISIBLE
                fragment.binding!!.selectAllButton.visibility = View.INVISIBLE
                fragment.binding!!.bottomAdView.visibility = View.GONE
            } else {
                fragment.binding!!.contentLayout.visibility = View.VISIBLE
                if (fragment.recycleType == 6 || fragment.recycleType == 5) {
                    fragment.binding!!.emptyState.emptyView.visibility = View.INVISIBLE
                    fragment.binding!!.deleteButton.visibility = View.VISIBLE
                }
                fragment.binding!!.selectAllButton.visibility = View.VISIBLE
                fragment.binding!!.bottomAdView.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Assigned in initData, so it is null before then and every use goes through ?. or !!.
     */
    var mediaAdapter: ImageAndVideoAdapter? = null
    var screenType = 0
    /**
     * Both types come from the arguments and are overwritten from saved state near the end of
     * initData.
     */
    var recycleType = 0
    /**
     * Must be assigned in initData before the sort button can be clicked.
     */
    lateinit var optionsPopup: PopupWindow
    /**
     * Flipped by checkIcon, recomputed by onSelectionChanged, and reset when the view is
     * destroyed.
     */
    var allSelected = false
    var isDefaultOrder = true
    var actionDialog: ActionDialog? = null
    var loadingDialog: LoadingDialog? = null
    var bottomSheet: ConfirmDialogFragment? = null
    /**
     * Passed to the sort calls and refilled from saved lists on restore. Its size decides whether
     * the adapter's selection counts as all selected.
     */
    val selectedFiles = ArrayList<FileItem>()
    /**
     * Cleared and refilled on each view creation, so rebuilding the view does not duplicate
     * entries.
     */
    val allMediaFiles = ArrayList<FileItem>()

    /**
     * Changes only the end drawable of sortButton: an outline triangle when sortAscending is set,
     * a filled one otherwise.
     */
    private fun updateSortIcon() {
        if (App.instance.sortAscending) {
            binding!!.sortButton.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.triangle_outline,
                0
            )
        } else {
            binding!!.sortButton.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.filled_triangle,
                0
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // The fragment instance outlives its view, so these flags are reset here so that a
        // recreated view starts in default order with nothing selected.
        isDefaultOrder = true
        allSelected = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These saved types override the argument values when initData runs again.
        outState.putInt("TYPE_RECYCLE_MEDIA", recycleType)
        outState.putInt("TYPE_SCREEN_MEDIA", screenType)
        // The isAdded check comes first so that binding!! is only read while the fragment is
        // attached.
        if (isAdded && binding!!.headerLayout.headerOverlay.visibility == View.VISIBLE) {
            outState.putBoolean("is_kill_when_animation", true)
        }
        super.onSaveInstanceState(outState)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_image_and_video
    }

    override fun getViewModelClass(): Class<ImageAndVideoViewModel> {
        return ImageAndVideoViewModel::class.java
    }

    override fun notifyInterstitialDone() {
        super.notifyInterstitialDone()
        // postValue lets this be called off the main thread. The value reaches the
        // LiveDataObserver registered in initData.
        viewModel.doneEvent.postValue(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The fallbacks apply only when the arguments bundle is null. A bundle without the key
        // gives getInt's 0, so recycleType would be 0, not 6.
        recycleType = arguments?.getInt("BUNDLE_RECYCLE_IMAGE_VIDEO") ?: 6
        screenType = arguments?.getInt("BUNDLE_IMAGE_VIDEO") ?: DEFAULT_TYPE
        optionsPopup = createSortPopup()
        val context = requireContext()
        actionDialog = ActionDialog(context, this, DEFAULT_TYPE)
        loadingDialog = LoadingDialog(context)
        bottomSheet = ConfirmDialogFragment()
        bottomSheet!!.listener = this
        loadNativeAd(
            binding!!.headerLayout.nativeAdView, resources.getResourceEntryName(
                R.array.header_native_ad
            )
        )
        loadNativeAd(binding!!.bottomAdView, resources.getResourceEntryName(R.array.bottom_native_ad))
        // An unrecognised sortType leaves both the button text and its icon unchanged.
        if (App.instance.sortType == "TYPE_SORT_SIZE") {
            binding?.sortButton?.setText(getString(R.string.by_size))
            updateSortIcon()
        } else if(App.instance.sortType == "TYPE_SORT_NAME") {
            binding?.sortButton?.setText(getString(R.string.by_name))
            updateSortIcon()
        } else if(App.instance.sortType == "TYPE_SORT_TIME") {
            binding?.sortButton?.setText(getString(R.string.by_time))
            updateSortIcon()
        }
        sortListener = this
        // A click on the overlay disables the overlay view itself.
        binding!!.headerLayout.headerOverlay.setOnClickListener { t -> t!!.isEnabled = false }
        binding!!.selectAllButton.setOnClickListener(
            ImageClickListener(
                this,
                DEFAULT_TYPE
            )
        )
        binding!!.deleteButton.setOnClickListener { v ->
            bottomSheet!!.setFileItems(*mediaAdapter!!.selectedItems!!.toTypedArray())
            bottomSheet!!.show(childFragmentManager, "ConfirmBottomSheet")
        }
        binding!!.checkIcon.setOnClickListener { v ->
            allSelected = !allSelected
            if (allSelected) {
                mediaAdapter?.selectAll()
                binding!!.checkIcon.setImageResource(R.drawable.filled_check)
            } else {
                mediaAdapter?.deselectAll()
                binding!!.checkIcon.setImageResource(R.drawable.check_green_outline)
            }
        }
        // Types 6 and 5 show the deselect-all label. All other types show select-all.
        if (recycleType != 6 && recycleType != 5) {
            binding!!.selectAllButton.text = getString(R.string.str_select_all)
        } else {
            binding!!.selectAllButton.text = getString(R.string.str_deselect_all)
        }
        binding!!.sortButton.setOnClickListener { v -> optionsPopup.showAsDropDown(v) }
        // The empty listener makes bottomLayout clickable, so taps on it are consumed and do not
        // reach views beneath it.
        binding!!.bottomLayout.setOnClickListener { v -> }
        binding!!.headerLayout.headerSelect.setOnClickListener(
            ImageClickListener(
                this,
                1
            )
        )
        val adapter = ImageAndVideoAdapter(requireContext())
        mediaAdapter = adapter
        adapter.listener = this
        binding!!.recyclerView.setAdapter(adapter)
        // The grid has three spans per row, and ImageSpanSizeLookup decides how many spans each
        // item takes. Setting the item animator to null turns off change animations.
        val layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        binding!!.recyclerView.setItemAnimator(null)
        layoutManager.spanSizeLookup = ImageSpanSizeLookup(this)
        binding!!.recyclerView.setLayoutManager(layoutManager)
        viewLifecycleOwner.lifecycleScope.launch {
            allMediaFiles.clear()
            // This reads the search list's current value once instead of collecting it, keeping
            // only items typed FILE_IMAGE or FILE_VIDEO.
            activityViewModel.searchListState.value.filter { fileItem ->
                fileItem.typeFile == "FILE_IMAGE" || fileItem.typeFile == "FILE_VIDEO"
            }.forEach { fileItem ->
                allMediaFiles.add(fileItem)
            }
        }
        viewModel.doneEvent.observe(viewLifecycleOwner, LiveDataObserver(this, 2))
        // The lists, counts and scan state of this screen's type come from the activity's view model.
        viewLifecycleOwner.lifecycleScope.launch {
            ImageEventObserverCoroutine(this@ImageAndVideoFragment).run()
        }
        if (screenType == DEFAULT_TYPE) {
            binding!!.titleText.text =
                getString(R.string.recent_images)
            binding!!.headerLayout.headerTitleText.text =
                getString(R.string.recent_images)
            binding!!.headerLayout.headerSubtitle.text =
                getString(R.string.recent_images)

            // The header overlay covers an empty view while a reload scan is pending and images
            // have not been scanned, but only for recycleType 60. The video branch does the same
            // for type 50.
            if ((activity as MainActivity).isReloadScan && !App.instance.imageScanned && recycleType == 60) {
                binding!!.headerLayout.headerOverlay.visibility = View.VISIBLE
                binding!!.emptyState.emptyView.visibility = View.INVISIBLE
            }
        } else if (screenType == 1) {
            binding!!.headerLayout.headerTitleText.text =
                getString(R.string.recent_videos)
            binding!!.titleText.text =
                getString(R.string.recent_videos)
            binding!!.headerLayout.headerSubtitle.text =
                getString(R.string.recent_videos)
            if ((activity as MainActivity).isReloadScan && !App.instance.videoScanned && recycleType == 50) {
                binding!!.headerLayout.headerOverlay.visibility = View.VISIBLE
                binding!!.emptyState.emptyView.visibility = View.INVISIBLE
            }
        }
        binding!!.headerLayout.headerDeleteText.text =
            getString(R.string.str_recovering)
        binding!!.headerLayout.headerRecoverText.text =
            getString(R.string.str_recovering)
        // On restore, the saved list is chosen with the argument types, and only afterwards are
        // recycleType and screenType overwritten from the bundle.
        if (savedInstanceState != null) {
            val isKillWhenAnimation = savedInstanceState.getBoolean(
                "is_kill_when_animation", false
            )
            if (isKillWhenAnimation) {
                binding!!.headerLayout.headerOverlay.visibility = View.VISIBLE
            }
            if (screenType == DEFAULT_TYPE && recycleType == 60) {
                selectedFiles.clear()
                val listImageData: List<FileItem> =
                    AppUtils.loadList(Array<FileItem>::class.java, "LIST_IMAGE_DATA")
                selectedFiles.addAll(listImageData)
            } else if (screenType == 1 && recycleType == 50) {
                selectedFiles.clear()
                val listImageData: List<FileItem> =
                    AppUtils.loadList(Array<FileItem>::class.java, "LIST_VIDEO_DATA")
                selectedFiles.addAll(listImageData)
            }
            recycleType = savedInstanceState.getInt("TYPE_RECYCLE_MEDIA", 6)
            screenType = savedInstanceState.getInt("TYPE_SCREEN_MEDIA", DEFAULT_TYPE)
        }
        if (isAdded) {
            // Posted to the main looper 100 ms later, and only if the fragment is attached.
            Handler(Looper.getMainLooper()).postDelayed(ImageSortTask(this, 0), 100)
        }
        // The root must be focusable and hold focus so that BackKeyListener receives key events.
        binding!!.root.isFocusableInTouchMode = true
        binding!!.root.requestFocus()
        binding!!.root.setOnKeyListener(BackKeyListener(this, DEFAULT_TYPE))

        val mainActivity = activity as MainActivity
        // The && operators bind tighter than ||, so this reads: isReloadScan and (type 50 with
        // viewMode -1, or type 60 with lastSortMode -1). When it holds, everything except the
        // header overlay is hidden.
        if (mainActivity.isReloadScan && (recycleType == 50 && App.instance.viewMode == -1
                    || recycleType == 60 && App.instance.lastSortMode == -1)) {
            binding!!.emptyState.emptyView.visibility = View.INVISIBLE
            binding!!.headerLayout.headerOverlay.visibility = View.VISIBLE
            binding!!.contentLayout.visibility = View.INVISIBLE
            binding!!.bottomLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * After the recovered list is reloaded (a delete), the loading dialog goes and the selection
     * starts empty.
     */
    fun updateListDeleteUI() {
        // The sort task runs synchronously here with type 1, and onSelectionChanged then refreshes
        // the label and icon for the emptied selection.
        ImageSortTask(this, 1).run()
        mediaAdapter?.selectedItems?.clear()
        onSelectionChanged()
    }

    override fun onConfirm() {
        // stringCache is cleared before the interstitial tagged "back_image" is shown.
        App.instance.stringCache.clear()
        showInterstitialAd("back_image", false)
    }

    @SuppressLint("SetTextI18n")
    override fun onSelectionChanged() {
        // Example: 3 items selected in the adapter and 3 entries in selectedFiles give the filled
        // check. A null adapter makes the comparison false, which shows the partial icon.
        if (mediaAdapter?.selectedItems?.size == selectedFiles.size) {
            binding!!.checkIcon.setImageResource(R.drawable.filled_check)
            allSelected = true
        } else {
            binding!!.checkIcon.setImageResource(R.drawable.partial_selected)
            allSelected = false
        }
        if (recycleType != 6 && recycleType != 5) {
            binding!!.selectAllButton.text = getString(R.string.str_select_all) + "(" + mediaAdapter?.selectedItems?.size + ")"
        } else {
            binding!!.selectAllButton.text = getString(R.string.str_deselect_all) + " (" + mediaAdapter?.selectedItems?.size + ")"
        }
        // Throws if the adapter or its selection list is null.
        if (mediaAdapter?.selectedItems?.size!! > 0) {
            binding!!.selectAllButton.setBackgroundResource(R.drawable.select_all_background)
        } else {
            binding!!.selectAllButton.setBackgroundResource(R.drawable.select_all_background_n)
        }
    }

    override fun cancel() {
        bottomSheet?.dismiss()
    }

    override fun remove() {
        loadingDialog?.show()
        mediaAdapter?.selectedItems?.let { selectedItems ->
            val paths = selectedItems.map { it.filePath }
            // Deletion runs in the activity view model's scope on IO, so it continues after this
            // view is destroyed. The sheet is dismissed at once, without waiting for it to finish.
            activityViewModel.viewModelScope.launch(Dispatchers.IO) {
                activityViewModel.deleteFiles(paths)
            }
        }

        bottomSheet?.dismiss()
    }

    override fun onItemSelected(fileItem: FileItem) {
        if (isAdded) {
            // The item is stored in openFileEvent before the interstitial tagged "open_file" is
            // requested. Both are skipped when the fragment is detached.
            viewModel.openFileEvent.value = fileItem
            showInterstitialAd("open_file", false)
        }
    }

    /**
     * desc true sets the outline icon and calls filterFiles with false. desc false sets the filled
     * icon and passes true. The button text and stored sort are the same in both branches.
     */
    override fun setSelected(desc: Boolean) {
        isDefaultOrder = false
        if (desc) {
            binding!!.sortButton.text = getString(R.string.by_size)
            App.instance.sortType = "TYPE_SORT_SIZE"
            App.instance.prefs.edit().putString("SHAREPRE_SORT", "TYPE_SORT_SIZE").apply()
            binding!!.sortButton.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.triangle_outline,
                0
            )
            activityViewModel.filterFiles(selectedFiles, false, screenType, recycleType)
        } else {
            binding!!.sortButton.text = getString(R.string.by_size)
            App.instance.sortType = "TYPE_SORT_SIZE"
            App.instance.prefs.edit().putString("SHAREPRE_SORT", "TYPE_SORT_SIZE").apply()
            binding!!.sortButton.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.filled_triangle,
                0
            )
            activityViewModel.filterFiles(selectedFiles, true, screenType, recycleType)
        }
    }

    /**
     * Follows the same pattern as setSelected, but stores TYPE_SORT_NAME and calls sortFiles with
     * the negated desc.
     */
    override fun setLocked(desc: Boolean) {
        isDefaultOrder = false
        if (desc) {
            binding!!.sortButton.text = getString(R.string.by_name)
            App.instance.sortType = "TYPE_SORT_NAME"
            App.instance.prefs.edit().putString("SHAREPRE_SORT", "TYPE_SORT_NAME").apply()
            binding!!.sortButton.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.triangle_outline,
                0
            )
            activityViewModel.sortFiles(selectedFiles, false, screenType, recycleType)
        } else {
            binding!!.sortButton.text = getString(R.string.by_name)
            App.instance.sortType = "TYPE_SORT_NAME"
            App.instance.prefs.edit().putString("SHAREPRE_SORT", "TYPE_SORT_NAME").apply()
            binding!!.sortButton.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.filled_triangle,
                0
            )
            activityViewModel.sortFiles(selectedFiles, true, screenType, recycleType)
        }
    }

    /**
     * The text and stored sort do not depend on desc, so they are set before the branch. Only the
     * icon and the flag given to groupFiles differ.
     */
    override fun setHidden(desc: Boolean) {
        isDefaultOrder = false
        binding!!.sortButton.text = getString(R.string.by_time)
        App.instance.sortType = "TYPE_SORT_TIME"
        App.instance.prefs.edit().putString("SHAREPRE_SORT", "TYPE_SORT_TIME").apply()
        if (desc) {
            binding!!.sortButton.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.triangle_outline,
                0
            )
            activityViewModel.groupFiles(selectedFiles, false, screenType, recycleType)
        } else {
            binding!!.sortButton.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.filled_triangle,
                0
            )
            activityViewModel.groupFiles(selectedFiles, true, screenType, recycleType)
        }
    }


    override fun onCancel() {
        // Dismisses the action dialog.
        actionDialog?.dismiss()
    }
}
