/*
 * Shows the files of one vault category, picked by mediaType, either in a three-column media grid
 * (types 0 and 1) or in a two-column file list (types 2 to 4), and handles selecting, sorting,
 * deleting and moving those files out. initData does all the wiring: it reopens a picker dialog
 * saved across recreation, sets the sort label, builds the matching adapter, registers click and
 * back-press handlers, and observes the activity view model's LiveData. updateMediaGrid and
 * updateFileList take a loaded list, copy it into mediaItems and reset the selection. mediaItems
 * is what the sort requests and the ToggleCallbacks overrides pass to the view model. Removing
 * files and moving them out run as coroutines in the view model's scope, started from confirm
 * dialogs that are built once and reused.
 */
package com.sollelor.fileminer.recovery.ui.main.media_vault

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.image.previewImage.PreviewImageFragment
import com.sollelor.fileminer.recovery.ui.main.image.previewVideo.PreviewVideoFragment
import com.google.gson.Gson
import vault.VaultBackPressedCallback
import vault.VaultClickListener
import vault.VaultDeferredAction
import vault.VaultFolderListObserver
import vault.VaultItemsObserver
import vault.VaultListObserver
import vault.VaultSectionObserver
import vault.VaultTabListObserver
import app.model.AlbumEntry
import app.model.FileItem
import app.databinding.MediaVaultBinding
import app.dialog.ConfirmDialogFragment
import app.dialog.FileShareFragment
import app.filequery.DeleteAllFilesCoroutine
import app.filequery.DeleteExceptionHandler
import app.filequery.SortExceptionHandler
import app.filequery.TransferFromDirCoroutine
import app.list.SearchDialog
import app.ui.BaseFragment
import app.ui.ToggleCallbacks
import app.util.AppUtils
import adapter.MediaGridAdapter
import adapter.ResultAdapter
import callback.SelectionCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Implements ToggleCallbacks, whose three overrides switch the sort to size, name or time;
 * initData registers the fragment as sortListener before building the sort popup.
 */
open class MediaVaultFragment : BaseFragment<MediaVaultBinding, MediaVaultViewModel>(),
    ToggleCallbacks {
    /**
     * Built only by setupMediaGrid, so only types 0 and 1 initialise it; reading it for types 2 to
     * 4 throws UninitializedPropertyAccessException, which is why every use first checks
     * mediaType.
     */
    lateinit var mediaGridAdapter: MediaGridAdapter
    /**
     * Built on the first confirmPhotoRemoval and reused afterwards; both update methods dismiss it
     * when a new list arrives.
     */
    var photoRemoveDialog: ConfirmDialogFragment? = null
    var videoRemoveDialog: ConfirmDialogFragment? = null
    @JvmField var addMediaDialog: SearchDialog? = null
    @JvmField var selectedItems: MutableList<AlbumEntry>? = null
    /**
     * Working copy of the list on screen, refilled by both update methods and passed to every sort
     * call and toggle override.
     */
    val mediaItems = ArrayList<AlbumEntry>()
    /**
     * Built only by setupDocumentList, so it is set up only for types 2 to 4.
     */
    lateinit var fileListAdapter: ResultAdapter
    // 0 and 1 are shown in the media grid, 2 to 4 in the file list
    @JvmField var mediaType = defaultMode
    lateinit var backPressCallback: VaultBackPressedCallback
    /**
     * The up arrow means ascending and the down arrow descending, drawn at the end of binding.f;
     * callers set the label text themselves.
     */
    fun updateSortIcon() {
        if (App.getInstance().sortAscending){
            binding.f.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_up, 0)
        }else{
            binding.f.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_down, 0)
        }
    }
    /**
     * Loads the vault's files of the shown type; the list arrives through the matching *FilesLive
     * observer registered in initData.
     */
    fun loadVaultItems() {
        // Has no else branch, so a type outside 0 to 4 loads nothing.
        when (mediaType) {
            0 -> activityViewModel.loadImageFiles(mActivity)
            1 -> activityViewModel.loadVideoFiles(mActivity)
            2 -> activityViewModel.loadAudioFiles(mActivity)
            3 -> activityViewModel.loadDocumentFiles(mActivity)
            4 -> activityViewModel.loadZipFiles(mActivity)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.media_vault_fragment
    }

    override fun getViewModelClass(): Class<MediaVaultViewModel> {
        return MediaVaultViewModel::class.java
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Cleared again every time initData runs.
        App.transferFromVaultStopped = false
        // Restores a picker that was open when the state was saved; onSaveInstanceState writes the
        // marker string and the type only in that case.
        if (savedInstanceState != null){
            if (savedInstanceState.getString("kill_dialog_add_media")!= null && savedInstanceState.getString("kill_dialog_add_media") == KILL_DIALOG_ADD_MEDIA_VALUE){
                mediaType = savedInstanceState.getInt("kill_dialog_add_media_type")
                showAddMediaDialog(mediaType)
                // Each saved type reloads the list the picker draws from, which is a different
                // source from the vault list that loadVaultItems loads for the same number.
                if (mediaType == 0) {
                    activityViewModel.loadAllFiles(mActivity)
                } else if (mediaType == 1) {
                    activityViewModel.loadDeletedFiles(mActivity)
                } else if (mediaType == 2) {
                    activityViewModel.loadRecentFiles(mActivity)
                } else if (mediaType == 3) {
                    activityViewModel.loadFilesFromStorage(mActivity)
                } else if (mediaType == 4) {
                    activityViewModel.loadPhotos(mActivity)
                }
            }
        }
        // A sortType that matches none of the three strings leaves both the label and the icon as
        // the layout defines them.
        if (App.getInstance().sortType == "TYPE_SORT_SIZE") {
            binding.f.text = getString(R.string.size)
            updateSortIcon()
        } else if (App.getInstance().sortType == "TYPE_SORT_NAME") {
            binding.f.text = getString(R.string.name)
            updateSortIcon()
        } else if (App.getInstance().sortType == "TYPE_SORT_TIME") {
            binding.f.text = getString(R.string.time)
            updateSortIcon()
        }
        sortListener = this
        // Read after the restore above, so an argument replaces the restored type: the reopened
        // picker keeps the saved mode, while the title and layout below follow the argument. A
        // missing key gives 0 through getInt's default.
        if (arguments != null) {
            mediaType = requireArguments().getInt("vault_choose_picture")
        }
        if (mediaType == 0) {
            binding.l.text = mActivity.resources.getString(R.string.vault_all_files)
            setupMediaGrid()
        } else {
            if (mediaType == 1) {
                binding.l.text = mActivity.resources.getString(R.string.vault_deleted_files)
                setupMediaGrid()
            } else if (mediaType == 2) {
                binding.l.text = mActivity.resources.getString(R.string.vault_recent_files)
                setupDocumentList()
            } else if (mediaType == 3) {
                binding.l.text = mActivity.resources.getString(R.string.vault_from_storage)
                setupDocumentList()
            } else if (mediaType == 4) {
                binding.l.text = mActivity.resources.getString(R.string.vault_photos_from_gallery)
                setupDocumentList()
            }
        }
        // Built after sortListener is assigned, so the popup is created with the listener already
        // in place.
        sortPopup = createSortPopup()
        // Handler() without arguments uses the current thread's looper; the action runs about 100
        // ms after setup.
        Handler().postDelayed(VaultDeferredAction(this, 0), 100)

        binding.f.setOnClickListener(VaultClickListener(this,0))
        // Routes through backPressCallback so that this button and the system back key take the
        // same path; the field is assigned further down, before any click can run this lambda.
        binding.a.setOnClickListener {
            backPressCallback.handleOnBackPressed()
        }
        binding.b.setOnClickListener {
            // Opens the picker for the type currently shown.
            showAddMediaDialog(mediaType)
        }
        binding.c.setOnClickListener {
            // With the picker closed, this button moves the selected vault files out.
            if (addMediaDialog?.isVisible != true) {
                selectedVaultPaths()?.let { confirmVideoRemoval(it) }
                return@setOnClickListener
            }
            // The picker uses its grid adapter for the media types and its result adapter for the
            // rest, matching the layout choice made in initData.
            if (mediaType == 0 || mediaType == 1) {
                addMediaDialog?.gridAdapter?.selectAllImages()
            } else {
                addMediaDialog?.resultAdapter?.selectAllImages()
            }
        }
        binding.d.setOnClickListener {
            // With the picker closed, this button deletes the selected vault files.
            if (addMediaDialog?.isVisible != true) {
                selectedVaultPaths()?.let { confirmPhotoRemoval(it) }
                return@setOnClickListener
            }
            if (mediaType == 0 || mediaType == 1) {
                addMediaDialog?.gridAdapter?.clearSelection()
            } else {
                addMediaDialog?.resultAdapter?.clearSelection()
            }
        }
        binding.e.setOnClickListener(VaultClickListener(this,1))

        backPressCallback = VaultBackPressedCallback(this)
        // Registered with the activity as lifecycle owner, so it would outlive this view;
        // onDestroyView removes it.
        mActivity.onBackPressedDispatcher.addCallback(mActivity, backPressCallback)

        // Each observer is bound to viewLifecycleOwner, so it detaches when this fragment's view
        // is destroyed.
        activityViewModel.imageFilesLive.observe(viewLifecycleOwner, VaultListObserver(this,0))
        activityViewModel.videoFilesLive.observe(viewLifecycleOwner, VaultFolderListObserver(this,0))
        activityViewModel.audioFilesLive.observe(viewLifecycleOwner, VaultTabListObserver(this,0))
        activityViewModel.documentFilesLive.observe(viewLifecycleOwner, VaultSectionObserver(this,0))
        activityViewModel.zipFilesLive.observe(viewLifecycleOwner, VaultListObserver(this,1))
        activityViewModel.deletedFilesLive.observe(viewLifecycleOwner, VaultItemsObserver(this,1))
        activityViewModel.recentFilesLive.observe(viewLifecycleOwner, VaultFolderListObserver(this,1))
        activityViewModel.photoFilesLive.observe(viewLifecycleOwner, VaultTabListObserver(this,1))
        activityViewModel.allFilesLive.observe(viewLifecycleOwner, VaultSectionObserver(this,1))
        activityViewModel.scanResultLive.observe(viewLifecycleOwner, VaultListObserver(this,2))
        activityViewModel.sortedFiles.observe(viewLifecycleOwner, VaultItemsObserver(this,0))
    }

    /**
     * Two-column grid on binding.i for the non-media types; clicking a row opens a preview for
     * type 2 and a share dialog for types 3 and 4.
     */
    fun setupDocumentList() {
        fileListAdapter = ResultAdapter(object : SelectionCallback {
            override fun onFileClicked(fileItem: FileItem) {
                // The isAdded check comes before the debounce, so a click on a detached fragment
                // does not update lastClickTime and block the next real click.
                if (!isAdded) return
                if (!isClickAllowed()) return
                if (mediaType == 2) {
                    if (File(fileItem.filePath).exists()) {
                        val DialogPrewView = PreviewVideoFragment()
                        val bundle = Bundle()
                        val gson=Gson()
                        // The item travels as a Gson JSON string, so the preview has to read it
                        // back from this same key.
                        bundle.putString("KEY_VIDEO_AUDIO", gson.toJson(fileItem))
                        DialogPrewView.arguments = bundle
                        DialogPrewView.show(childFragmentManager, "previewImage")
                    } else {
                        Toast.makeText(requireContext(),getString(R.string.file_does_not_exist),Toast.LENGTH_SHORT).show()
                    }
                } else if (mediaType == 3 || mediaType == 4) {
                    if (File(fileItem.filePath).exists()) {
                        val shareFild = FileShareFragment()
                        val bundle = Bundle()
                        val gson=Gson()
                        // The share dialog reads the item from the key "key" rather than the
                        // preview keys.
                        bundle.putString("key",gson.toJson(fileItem))
                        shareFild.arguments = bundle;
                        shareFild.show(childFragmentManager, "dialogOpenFile")
                    } else {
                        Toast.makeText(requireContext(),getString(R.string.file_does_not_exist),Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // binding.e shows ic_select while selection mode is on and ic_buy_version otherwise;
            // the update methods and the remove actions reset it to the latter.
            override fun onAllSelectionChanged(isSelectionMode: Boolean) {
                if (isSelectionMode) {
                    binding.e.setImageResource(R.drawable.ic_select)
                } else {
                    binding.e.setImageResource(R.drawable.ic_buy_version)
                }
            }

            override fun onItemDeselected() {
            }

            override fun onItemSelected() {
            }
        }, mActivity)
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // Items of view type 1 fill both columns, and any other item takes one column, so ordinary
        // items sit two per row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (fileListAdapter.getItemViewType(position) == 1) {
                    return 2
                }
                return 1
            }
        }
        (fileListAdapter).selectionMode = true
        binding.i.setLayoutManager(layoutManager)
        // Removing the item animator and disabling change animations keeps selection changes from
        // animating cell by cell.
        binding.i.setItemAnimator(null)
        binding.i.setAdapter(fileListAdapter)
        AppUtils.disableChangeAnimations(binding.i)
    }

    /**
     * Three-column grid on binding.j for types 0 and 1; clicking a cell opens the image preview
     * for type 0 and the video preview for type 1.
     */
    fun setupMediaGrid() {
        mediaGridAdapter = MediaGridAdapter(object : SelectionCallback {
            override fun onFileClicked(fileItem: FileItem) {
                if (!isAdded) return
                if (!isClickAllowed()) return
                // Before any preview opens, the file is checked on disk; a missing file only shows
                // a toast.
                if (mediaType == 0) {
                    if (File(fileItem.filePath).exists()) {
                        val DialogPrewView = PreviewImageFragment()
                        val bundle = Bundle()
                        val gson=Gson()
                        bundle.putString("KEY_IMAGE_BUNDLE", gson.toJson(fileItem))
                        DialogPrewView.arguments = bundle
                        DialogPrewView.show(childFragmentManager, "previewImage")
                    } else {
                        Toast.makeText(requireContext(),getString(R.string.file_does_not_exist),Toast.LENGTH_SHORT).show()
                    }
                } else {
                    if (File(fileItem.filePath).exists()) {
                        val DialogPrewView = PreviewVideoFragment()
                        val bundle = Bundle()
                        val gson=Gson()
                        bundle.putString("KEY_VIDEO_AUDIO", gson.toJson(fileItem))
                        DialogPrewView.arguments = bundle
                        DialogPrewView.show(childFragmentManager, "previewVideo")
                    } else {
                        Toast.makeText(requireContext(),getString(R.string.file_does_not_exist),Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onAllSelectionChanged(isSelectionMode: Boolean) {
                if (isSelectionMode) {
                    binding.e.setImageResource(R.drawable.ic_select)
                } else {
                    binding.e.setImageResource(R.drawable.ic_buy_version)
                }
            }

            override fun onItemDeselected() {
            }

            override fun onItemSelected() {
            }
        }, mActivity)
        val layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        binding.j.setLayoutManager(layoutManager)
        // This is the reverse of the file list: view type 1 takes one of the three columns, so
        // those items sit three per row, and any other view type fills the whole row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (mediaGridAdapter.getItemViewType(position) == 1) {
                    return 1
                }
                return 3
            }
        }
        (mediaGridAdapter).selectionMode = true
        binding.j.setItemAnimator(null)
        binding.j.setAdapter(mediaGridAdapter)
        AppUtils.disableChangeAnimations(binding.j)
    }
    /**
     * Replaces the file-list contents. A null list and an empty list both take the else branch.
     */
    fun updateFileList(currentItems: MutableList<AlbumEntry>?) {
        if (currentItems != null && currentItems.size > 0) {
            mediaItems.clear()
            (mediaItems).addAll(currentItems!!)
            // The adapter gets its own copy, so mediaItems and the adapter's list can change
            // independently.
            fileListAdapter!!.items = ArrayList(currentItems)
            (fileListAdapter as ResultAdapter).selectedPaths.clear()
            // Sorting runs after the selection is cleared and uses mediaItems, which now holds the
            // new list.
            sortMediaItems()
            // The first argument shows the action views and the second hides the empty-state
            // views.
            setViewsVisibility(View.VISIBLE, View.GONE)
            if (extraDialog != null) {
                extraDialog!!.dismiss()
            }
            if (photoRemoveDialog != null) {
                photoRemoveDialog!!.dismiss()
            }
            if (videoRemoveDialog != null) {
                videoRemoveDialog!!.dismiss()
            }
            binding.e.setImageResource(R.drawable.ic_buy_version)
            // Posted to the main looper so binding.n is hidden 200 ms after the list is set.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    binding.n.setVisibility(View.GONE)
                }, 200)
        } else {
            mediaItems.clear()
            (fileListAdapter as ResultAdapter).items.clear()
            fileListAdapter.notifyDataSetChanged()
            (fileListAdapter as ResultAdapter).selectedPaths.clear()
            setViewsVisibility(View.GONE, View.VISIBLE)
            // This branch alone also hides binding.h, which confirmVideoRemoval makes visible.
            binding.h.setVisibility(View.GONE)
            if (extraDialog != null) {
                extraDialog!!.dismiss()
            }
            if (photoRemoveDialog != null) {
                photoRemoveDialog!!.dismiss()
            }
            if (videoRemoveDialog != null) {
                videoRemoveDialog!!.dismiss()
            }
            binding.e.setImageResource(R.drawable.ic_buy_version)
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    binding.n.setVisibility(View.GONE)
                }, 200)
        }
    }

    /**
     * Replaces the media-grid contents. Like updateFileList, it treats null and empty alike.
     */
    fun updateMediaGrid(recentItems: MutableList<AlbumEntry>?) {
        if (recentItems != null && recentItems.size > 0) {
            // Clears the selected flag on each incoming entry, so entries that were ticked before
            // do not come back marked while the adapter's selectedPaths is emptied.
            for (recentItem in recentItems) {
                if (recentItem.selected) {
                    recentItem.selected = false
                }
            }
            mediaItems.clear()
            (mediaItems).addAll(recentItems)
            mediaGridAdapter.setItems(recentItems)
            mediaGridAdapter.selectedPaths.clear()
            sortMediaItems()
            setViewsVisibility(View.VISIBLE, View.GONE)
            if (extraDialog != null) {
                extraDialog!!.dismiss()
            }
            if (photoRemoveDialog != null) {
                photoRemoveDialog!!.dismiss()
            }
            if (videoRemoveDialog != null) {
                videoRemoveDialog!!.dismiss()
            }
            binding.e.setImageResource(R.drawable.ic_buy_version)
            // The non-empty branch posts VaultDeferredAction 1 after 200 ms, where the other
            // branches post a lambda that hides binding.n.
            Handler(Looper.getMainLooper()).postDelayed(VaultDeferredAction(this, 1), 200)
        } else {
            mediaGridAdapter.items.clear()
            mediaGridAdapter.notifyDataSetChanged()
            mediaGridAdapter.selectedPaths.clear()
            mediaItems.clear()
            setViewsVisibility(View.GONE, View.VISIBLE)
            if (extraDialog != null) {
                extraDialog!!.dismiss()
            }
            if (photoRemoveDialog != null) {
                photoRemoveDialog!!.dismiss()
            }
            if (videoRemoveDialog != null) {
                videoRemoveDialog!!.dismiss()
            }
            binding.e.setImageResource(R.drawable.ic_buy_version)
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    binding.n.setVisibility(View.GONE)
                }, 200)
        }
    }

    /**
     * Each sort type maps to one view-model call, and the flag passed is the opposite of
     * sortAscending. For example, TYPE_SORT_TIME with sortAscending true calls copyFiles(...,
     * false), and TYPE_SORT_SIZE with sortAscending false calls deleteFiles(..., true).
     */
    fun sortMediaItems() {
        if (App.getInstance().sortType == "TYPE_SORT_NAME") {
            if (App.getInstance().sortAscending) {
                activityViewModel.moveFiles(mActivity,mediaItems,false)
            } else {
                activityViewModel.moveFiles(mActivity,mediaItems,true)
            }
        } else if (App.getInstance().sortType == "TYPE_SORT_TIME") {
            if (App.getInstance().sortAscending) {
                activityViewModel.copyFiles(mActivity,mediaItems,false)
            } else {
                activityViewModel.copyFiles(mActivity,mediaItems,true)
            }
        } else if (App.getInstance().sortType == "TYPE_SORT_SIZE") {
            if (App.getInstance().sortAscending) {
                activityViewModel.deleteFiles(mActivity,mediaItems,false)
            } else {
                activityViewModel.deleteFiles(mActivity,mediaItems,true)
            }
        }
    }

    /**
     * Asks before deleting the selected vault files. The dialog and its listener are created on
     * the first call and reused on later calls.
     */
    fun confirmPhotoRemoval(selectedPaths: ArrayList<String>) {
        if (photoRemoveDialog == null) {
            photoRemoveDialog = ConfirmDialogFragment()
            photoRemoveDialog!!.listener = (object : ConfirmDialogFragment.ActionListener {
                override fun remove() {
                    // Values are copied into locals before launch, so the coroutine sees the type
                    // that was current at launch even if mediaType changes later.
                    val viewModel = activityViewModel
                    val context = mActivity
                    val type = mediaType
                    // Runs on Dispatchers.IO in the view model's scope, so its lifetime follows
                    // the view model rather than this view; DeleteExceptionHandler receives any
                    // exception thrown.
                    viewModel.viewModelScope.launch(Dispatchers.IO + DeleteExceptionHandler(viewModel)) {
                        DeleteAllFilesCoroutine(viewModel, selectedPaths, type, context).run()
                    }
                    // The icon reset and the dismiss run straight after launch and do not wait for
                    // the deletion to finish.
                    binding.e.setImageResource(R.drawable.ic_buy_version)
                    photoRemoveDialog!!.dismiss()
                }

                override fun cancel() {
                    photoRemoveDialog!!.dismiss()
                }
            })
        }
        // DialogFragment.show on a fragment that is already added throws, so the dialog is shown
        // only when it is neither visible nor added.
        if (!photoRemoveDialog!!.isVisible && !photoRemoveDialog!!.isAdded) {
            // The title carries the count; for three paths it reads as the delete string followed
            // by "(3)?".
            photoRemoveDialog!!.title = mActivity.resources.getString(R.string.delete) + "(" + selectedPaths.size + ")?"
            photoRemoveDialog!!.message = mActivity.resources.getString(R.string.remove_file_vault)
            photoRemoveDialog!!.buttonText = mActivity.resources.getString(R.string.finish)
            photoRemoveDialog!!.show(childFragmentManager, null)
        }
    }

    /**
     * Opens the picker; the listener object is created empty and set only once, when the dialog is
     * first built.
     */
    fun showAddMediaDialog(type: Int) {
        if (addMediaDialog == null) {
            addMediaDialog = SearchDialog()
            addMediaDialog!!.setListener(object : SearchDialog.ActionListener {
            })
        }
        // The mode is applied only when the dialog is about to be shown, so a call made while it
        // is already up leaves its mode unchanged.
        if (!addMediaDialog!!.isVisible && !addMediaDialog!!.isAdded) {
            addMediaDialog!!.mode = type
            addMediaDialog!!.show(childFragmentManager, "dialog")
        }
    }

    /**
     * Asks before moving the selected files out of the vault, and uses the same
     * build-once-and-reuse pattern as confirmPhotoRemoval.
     */
    fun confirmVideoRemoval(selectedPaths: ArrayList<String>) {
        if (videoRemoveDialog == null) {
            videoRemoveDialog = ConfirmDialogFragment()
            videoRemoveDialog!!.listener = (object : ConfirmDialogFragment.ActionListener {
                override fun remove() {
                    // Before the transfer starts, binding.h and binding.n are shown, and both view
                    // groups are hidden by passing GONE twice.
                    binding.h.setVisibility(View.VISIBLE)
                    binding.n.setVisibility(View.VISIBLE)
                    setViewsVisibility(View.GONE, View.GONE)
                    binding.e.setImageResource(R.drawable.ic_buy_version)
                    val viewModel = activityViewModel
                    val context = mActivity
                    val type = mediaType
                    // SortExceptionHandler, not the delete handler, receives any exception from
                    // the transfer coroutine.
                    viewModel.viewModelScope.launch(Dispatchers.IO + SortExceptionHandler(viewModel)) {
                        TransferFromDirCoroutine(viewModel, selectedPaths, context, type).run()
                    }
                    videoRemoveDialog!!.dismiss()
                }

                override fun cancel() {
                    videoRemoveDialog!!.dismiss()
                }
            })
        }
        if (!videoRemoveDialog!!.isVisible && !videoRemoveDialog!!.isAdded) {
            videoRemoveDialog!!.title = mActivity.resources.getString(R.string.remove_apprication) + "(" + selectedPaths.size + ")?"
            videoRemoveDialog!!.message = mActivity.resources.getString(R.string.description_remove_apprication)
            videoRemoveDialog!!.buttonText = mActivity.resources.getString(R.string.remove)
            videoRemoveDialog!!.show(childFragmentManager, null)
        }
    }

    /** The vault files selected in the shown list, or null (with a toast) when none is. */
    fun selectedVaultPaths(): ArrayList<String>? {
        // Copies the selected paths, so that later clearing of the adapter's selection does not
        // empty the list already passed to a dialog.
        val paths = ArrayList(if (mediaType == 0 || mediaType == 1) mediaGridAdapter.selectedPaths else fileListAdapter.selectedPaths)
        if (paths.isEmpty()) {
            AppUtils.showToast(mActivity, getString(R.string.no_file_selected))
            return null
        }
        return paths
    }

    /**
     * Shows the cancel string as a toast.
     */
    fun showToast() {
        AppUtils.showToast(mActivity, mActivity.getString(R.string.cancel))
    }

    /**
     * The first argument sets binding.c, d, e, o and f, and the second sets binding.g, m and k, so
     * each update method passes opposite values; confirmVideoRemoval passes GONE for both.
     */
    fun setViewsVisibility(visible: Int, gone: Int) {
        binding.c.setVisibility(visible)
        binding.d.setVisibility(visible)
        binding.e.setVisibility(visible)
        binding.g.setVisibility(gone)
        binding.m.setVisibility(gone)
        binding.k.setVisibility(gone)
        binding.o.setVisibility(visible)
        binding.f.setVisibility(visible)
    }


    /**
     * Size sort: the label, App.sortType and the "SHAREPRE_SORT" preference are updated before the
     * request, so a later sortMediaItems or initData uses size. When b is true the icon points up
     * and false is passed, the same inversion that sortMediaItems uses.
     */
    override fun setSelected(b: Boolean) {
        binding.f.setText(getString(R.string.size))
        App.getInstance().sortType = "TYPE_SORT_SIZE"
        App.getInstance().prefs.edit().putString("SHAREPRE_SORT", "TYPE_SORT_SIZE")
            .apply()
        if (b) {
            binding.f.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_up, 0)
            activityViewModel.deleteFiles(mActivity,mediaItems,false)
        } else {
            binding.f.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_down, 0)
            activityViewModel.deleteFiles(mActivity,mediaItems,true)
        }
    }

    /**
     * Name sort, following the same steps as setSelected but calling moveFiles.
     */
    override fun setLocked(b: Boolean) {
        binding.f.setText(getString(R.string.name))
        App.getInstance().sortType = "TYPE_SORT_NAME"
        App.getInstance().prefs.edit().putString("SHAREPRE_SORT", "TYPE_SORT_NAME")
            .apply()
        if (b) {
            binding.f.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_up, 0)
            activityViewModel.moveFiles(mActivity,mediaItems,false)
        } else {
            binding.f.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_down, 0)
            activityViewModel.moveFiles(mActivity,mediaItems,true)
        }
    }

    /**
     * Time sort, following the same steps as setSelected but calling copyFiles.
     */
    override fun setHidden(b: Boolean) {
        binding.f.setText(getString(R.string.time))
        App.getInstance().sortType = "TYPE_SORT_TIME"
        App.getInstance().prefs.edit().putString("SHAREPRE_SORT", "TYPE_SORT_TIME")
            .apply()
        if (b) {
            binding.f.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_up, 0)
            activityViewModel.copyFiles(mActivity,mediaItems,false)
        } else {
            binding.f.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort_down, 0)
            activityViewModel.copyFiles(mActivity,mediaItems,true)
        }
    }

    /**
     * Both update methods dismiss it when it is set.
     */
    @JvmField var extraDialog: ConfirmDialogFragment? = null
    override fun onDestroyView() {
        binding.e.setImageResource(R.drawable.ic_buy_version)
        super.onDestroyView()
        // Without remove, the callback registered against the activity would stay active after the
        // view is gone, and each new initData would add another one.
        backPressCallback.remove()
    }

    companion object {
        const val defaultMode: Int = 0
        const val KILL_DIALOG_ADD_MEDIA_VALUE="kill_dialog_add_media_value"
        /**
         * Kept in the companion, so every instance of this fragment shares one debounce clock.
         */
        var lastClickTime = 0L
        // Ignores clicks that follow the previous one within 800 ms
        fun isClickAllowed(): Boolean {
            val currentTime = System.currentTimeMillis()
            // A rejected click does not move lastClickTime. With a first click at 1000 ms, a click
            // at 1500 ms is dropped (500 < 800), and one at 1900 ms passes (900 >= 800).
            if (currentTime - lastClickTime < 800) return false
            lastClickTime = currentTime
            return true
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets the debounce so the first click after returning to the screen is never dropped.
        lastClickTime=0
    }
    override fun onSaveInstanceState(outState: Bundle){
        // Saves state only while the picker is showing; initData reads the marker to reopen it
        // with the saved type.
        if (addMediaDialog != null&&addMediaDialog!!.isVisible){
            outState.putString("kill_dialog_add_media",KILL_DIALOG_ADD_MEDIA_VALUE)
            outState.putInt("kill_dialog_add_media_type",mediaType)
            // The count comes from the picker's result adapter when it exists, and from its grid
            // adapter otherwise.
            val countAll=if (addMediaDialog?.resultAdapter != null) {
                addMediaDialog?.resultAdapter?.selectedPaths?.size?:0
            } else {
                addMediaDialog?.gridAdapter?.selectedPaths?.size?:0
            }
            // Clears any selection in both picker adapters, so the recreated picker opens with
            // nothing selected.
            if (countAll>0){
                addMediaDialog?.resultAdapter?.clearSelection()
                addMediaDialog?.gridAdapter?.clearSelection()
            }
        }
        super.onSaveInstanceState(outState)
    }
    override fun onStart() {
        // Clears the debounce before super.onStart, in the same way that onResume does.
        lastClickTime=0
        super.onStart()
    }
}
