/*
 * Shows the albums or folders for one file type as a two-column grid, collects the user's chosen
 * entries and starts the view model's album job for them. initData reads the extension, restores
 * saved state, asks the activity view model to load and routes its LiveData into the adapter.
 * exportPaths is the shared selection: it is filled by the grid's export event and the adapter
 * listener, and it is cleared by Back. onSubmit inflates the progress view through
 * setupViewsAndObservers, then calls loadAlbum. onConfirm or a selectAll signal ends the job
 * through postFileTypeIndex.
 */
package com.sollelor.fileminer.recovery.ui.main.album_fragment

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieDrawable
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import adapter.FileAdapter
import app.ui.BaseFragment
import app.databinding.NativeAdBaseBinding
import app.databinding.RecyclerStubBaseBinding
import app.dialog.ActionDialog
import app.dialog.ActionDialog2
import events.RecoveryStateEvent
import callbacks.AlbumController
import app.log.Logger
import app.util.AppUtils

class AlbumFragment : BaseFragment<RecyclerStubBaseBinding, AlbumViewModel>(),
    ActionDialog2.FormListener, ActionDialog.ActionDialogListener {
    /**
     * Binding of the inflated progress layout; it stays null until setupViewsAndObservers has
     * inflated the stub.
     */
    var binding2: NativeAdBaseBinding? = null
    var adapter: FileAdapter? = null
    var pathSelector: ActionDialog2? = null
    var loadingView: View? = null
    var progressDialog: ActionDialog? = null
    /**
     * The current selection. The exportFiles observer replaces it whole, the adapter listener adds
     * or removes single names, and Back clears it. It is persisted through AppUtils.saveList
     * rather than the Bundle.
     */
    val exportPaths = ArrayList<String>()
    /**
     * The argument may set this to null when the key is absent, and null then falls into the
     * folder branches below.
     */
    var fileExtension: String? = ".jpg"
    /**
     * Set to the typed album name in onSubmit and kept across recreation.
     */
    var exportFolder: String? = ""
    var albumType = DEFAULT_ALBUM_TYPE
    /**
     * True only after a state restore, so onResume reloads once instead of on every resume.
     */
    var needsReload = false
    /**
     * Once true, it stays true in every later save, because onSaveInstanceState ORs it with the
     * loading flag.
     */
    var appWasKilled = false

    override fun getLayoutId(): Int {
        return R.layout.album_fragment
    }

    override fun getViewModelClass(): Class<AlbumViewModel> {
        return AlbumViewModel::class.java
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (arguments != null) {
            fileExtension = requireArguments().getString("TYPE_EXTENSION_EXPORT")
        }

        // This flag is reset to false on every initData. Only onConfirm sets it back to true.
        App.Companion.instance!!.exportStopped = false
        if (savedInstanceState != null) {
            exportPaths.clear()
            exportPaths.addAll(
                AppUtils.loadList<String>(
                    Array<String>::class.java, "listPathExport"
                )
            )
            // Restored values override the argument read above, and a missing key falls back to
            // ".jpg".
            fileExtension = savedInstanceState.getString("TYPE_FILE_EXPORT", ".jpg")
            exportFolder = savedInstanceState.getString("FOLDER_EXPORT", exportFolder)
            albumType = savedInstanceState.getInt("TYPE_ALBUM", albumType)
            needsReload = true
            // Kiểm tra xem app có bị kill không dựa vào cờ boolean
            appWasKilled = savedInstanceState.getBoolean("checkKillApp")

            // Re-inflates the progress view only if the previous instance saved while loading and
            // the view model still reports loading.
            if (appWasKilled && viewModel!!.loading) {
                setupViewsAndObservers()
            }
        }

        // ".jpg" loads photos and ".mp4" loads video albums. Anything else, including null, "doc",
        // "zip" and ".mp3", loads folders and uses the audio count text.
        if (fileExtension == ".jpg") {
            activityViewModel.loadPhotos(hostActivity)
            binding!!.countText.setText(getString(R.string.txt_photo_count))
        } else if (fileExtension == ".mp4") {
            activityViewModel.loadVideoAlbums(this@AlbumFragment.requireContext())
            binding!!.countText.setText(getString(R.string.txt_photo_count))
        } else {
            binding!!.countText.setText(getString(R.string.txt_audio_count))
            activityViewModel.loadFolders(this@AlbumFragment.requireContext())
        }

        // ActionDialog Progress
        progressDialog = ActionDialog(requireContext(), this, 1).apply {
            // Title is refreshed right away, although the dialog is only shown later from the stop
            // button.
            this.updateTitle()
        }

        if (fileExtension == ".jpg") {
            // Observe photo albums LiveData
            activityViewModel.albumPhotosLive.observe(
                viewLifecycleOwner, Observer { list ->
                    if (loadingView != null) loadingView!!.visibility = View.GONE
                    adapter!!.setItems(list)
                })
        } else if (fileExtension == ".mp4") {
            // Observe video albums LiveData
            activityViewModel.videoAlbums.observe(
                viewLifecycleOwner, Observer { list ->
                    if (loadingView != null) loadingView!!.visibility = View.GONE
                    adapter!!.setItems(list)
                })
        } else {
            // Observe the storage folders LiveData (audio is saved to a folder)
            activityViewModel.albumFilesLiveRead.observe(
                viewLifecycleOwner, Observer { audioFilesMap ->
                    val flatList =
                        audioFilesMap!!.toMutableList()
                    if (loadingView != null) loadingView!!.visibility = View.GONE
                    adapter!!.setItems(flatList)
                })
        }

        // Observe scan status
        activityViewModel.scanLive.observe(
            viewLifecycleOwner, Observer { isScanComplete: Boolean? ->
                if (isScanComplete == true && adapter!!.itemCount == 0) {
                    Toast.makeText(
                        requireContext(), this.getText(R.string.txt_empty), Toast.LENGTH_LONG
                    ).show()
                }
            })

        // The paths the photo/video grid sent for export.
        activityViewModel.exportFiles.observe(
            viewLifecycleOwner, Observer { paths ->
                exportPaths.clear()
                // Replaces, not merges, so earlier picks made through the adapter listener are
                // dropped.
                exportPaths.addAll(paths)
            })

        // Observe album names event
        activityViewModel.albumNamesEvent.observe(
            viewLifecycleOwner, Observer {
                // Only redraws existing rows; the item list itself is unchanged.
                adapter?.notifyDataSetChanged()
            })

        // The button refreshes the dialog title and does not show the dialog.
        binding!!.actionButton.setOnClickListener(View.OnClickListener { v: View? ->
            progressDialog!!.updateTitle()
        })

        // The adapter is a field, so it is created once and reused when the view is recreated.
        if (adapter == null) {
            adapter = FileAdapter()
        }
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(
            requireContext(), 2
        )
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL)
        binding!!.recyclerView.setLayoutManager(gridLayoutManager)
        // Mode 1 is used for folder lists, meaning every type except ".jpg" and ".mp4"; mode 0 is
        // used for the photo and video grids.
        if (".jpg" != fileExtension && ".mp4" != fileExtension) {
            adapter!!.mode = 1
        } else {
            adapter!!.mode = 0
        }
        binding!!.recyclerView.setAdapter(adapter)
        adapter!!.listener = object : AlbumController(this@AlbumFragment) {
            override fun onActionStatus(status: Int, size: Int) {
                // Status 1 adds the name of the item at position size, and any other status
                // removes it. A duplicate add leaves two copies, and a remove takes only one of
                // them.
                if (status == 1) {
                    exportPaths.add(adapter!!.items[size].name)
                } else {
                    exportPaths.remove(adapter!!.items[size].name)
                }
                // The adapter stays in selecting mode while at least one name is chosen.
                adapter!!.selecting = exportPaths.isNotEmpty()
            }
        }
        // The root must be focusable and focused to receive the key events handled below.
        binding!!.getRoot().setFocusableInTouchMode(true)
        binding!!.getRoot().requestFocus()
        binding!!.getRoot().setOnKeyListener(View.OnKeyListener { v: View?, keyCode: Int, event: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event!!.getAction() == KeyEvent.ACTION_UP) {
                // While selecting, Back on key-up clears the selection and consumes the event.
                // Otherwise false lets normal Back handling run.
                if (adapter!!.isSelecting()) {
                    exportPaths.clear()
                    adapter!!.updateStateSelector()
                    return@OnKeyListener true
                }
            }
            false
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list goes through AppUtils under "listPathExport", which initData reads back on
        // restore.
        AppUtils.saveList("listPathExport", exportPaths)
        outState.putString("TYPE_FILE_EXPORT", fileExtension)
        outState.putString("FOLDER_EXPORT", exportFolder)
        // Saves true if the app was already marked as killed or the view model is still loading,
        // so a restore knows to show progress again.
        outState.putBoolean("checkKillApp", appWasKilled || viewModel!!.loading)
        outState.putInt("TYPE_ALBUM", albumType)
    }

    override fun onResume() {
        super.onResume()
        // Reloads only once after a restore, and only when storage permission is granted;
        // otherwise the flag stays set for a later resume.
        if (needsReload && AppUtils.hasStoragePermission(requireContext())) {
            needsReload = false
            if (fileExtension == ".jpg") {
                activityViewModel.loadPhotos(hostActivity)
                binding!!.countText.setText(getString(R.string.txt_photo_count))
            } else if (fileExtension == ".mp4") {
                activityViewModel.loadVideoAlbums(this@AlbumFragment.requireContext())
                binding!!.countText.setText(getString(R.string.txt_photo_count))
            } else {
                binding!!.countText.setText(getString(R.string.txt_audio_count))
                activityViewModel.loadFolders(this@AlbumFragment.requireContext())
            }
        }
    }

    override fun onConfirm() {
        // Sets the stop flag first, then posts the state event, then leaves the screen.
        App.Companion.instance!!.exportStopped = true
        postFileTypeIndex()
        (requireActivity() as MainActivity).navigateBack()
    }

    /**
     * Cancelling the progress dialog keeps the job running.
     */
    override fun onCancel() {}

    /**
     * Row 0's form: a new album of that name (under Pictures, Movies or the storage root, by type)
     * gets the chosen files, as an album row does. An empty name keeps the form open.
     */
    override fun onSubmit(name: String) {
        // Trimming drops spaces and control characters, so a name of only spaces counts as empty.
        val albumName = name.trim { it <= ' ' }
        if (albumName.isEmpty()) {
            AppUtils.showToast(requireContext(), getString(R.string.grantUriIsInvalidOrEmpty))
            return
        }
        // Closes the form, shows progress, records the folder and album type, and then starts
        // loadAlbum with type 0 on the current selection.
        pathSelector?.dismiss()
        setupViewsAndObservers()
        exportFolder = albumName
        albumType = 0
        viewModel!!.loadAlbum(0, requireContext(), albumName, fileExtension, exportPaths)
    }

    /**
     * Inflates the progress layout into the stub and wires the view model's progress LiveData to
     * it.
     */
    fun setupViewsAndObservers() {
        // A stub is present only before its first inflate, so a second call neither inflates again
        // nor adds duplicate observers.
        if (binding!!.contentStub.getViewStub() != null) {
            binding!!.contentStub.getViewStub()!!
                .setLayoutResource(R.layout.layout_process)
            loadingView = binding!!.contentStub.getViewStub()!!.inflate()
            binding2 =
                binding!!.contentStub.getBinding() as NativeAdBaseBinding?
            if (binding2 != null) {
                binding2!!.animationView.setAnimation(R.raw.recover_deleted_files)
                binding2!!.animationView.setRepeatCount(LottieDrawable.INFINITE)
                binding2!!.animationView.playAnimation()
                // Starts at 0%, and the count observer below replaces the percentage as it
                // arrives.
                binding2!!.loadingText.setText(this.getString(R.string.txt_loading) + "...(0%)")
                // Header text is chosen by extension. Other values, including null, leave the
                // layout's default text.
                when (fileExtension) {
                    "zip" -> {
                        binding2!!.fileTypeText.setText(this.getString(R.string.text_download))
                        binding2!!.headerText.setText(this.getString(R.string.text_download))
                    }

                    "doc" -> {
                        binding2!!.fileTypeText.setText(this.getString(R.string.text_file_document))
                        binding2!!.headerText.setText(this.getString(R.string.text_file_document))
                    }

                    ".jpg" -> {
                        binding2!!.fileTypeText.setText(this.getString(R.string.text_photo))
                        binding2!!.headerText.setText(this.getString(R.string.text_photo))
                    }

                    ".mp3" -> {
                        binding2!!.fileTypeText.setText(this.getString(R.string.text_name_audio))
                        binding2!!.headerText.setText(this.getString(R.string.text_name_audio))
                    }

                    ".mp4" -> {
                        binding2!!.fileTypeText.setText(this.getString(R.string.text_video))
                        binding2!!.headerText.setText(this.getString(R.string.text_video))
                    }
                }
                loadNativeAd(
                    binding2!!.adContainer,
                    getResources().getResourceEntryName(2130903042)
                )
            }
            loadingView!!.setVisibility(View.VISIBLE)

            binding2!!.stopButton.setOnClickListener(View.OnClickListener { v: View? ->
                if (AppUtils.isRapidClick()) {
                    progressDialog!!.show()
                }
            })

            // The progress value goes into the progress layout's own countText, not the grid's.
            viewModel!!.progress.observe(
                getViewLifecycleOwner(),
                Observer { page: Int? -> binding2!!.countText.setText(page.toString()) })

            viewModel!!.showEmpty.observe(
                getViewLifecycleOwner(),
                Observer { isEmpty: Boolean? ->
                    if (isEmpty == true) {
                        Toast.makeText(
                            requireContext(), this.getText(R.string.txt_empty), Toast.LENGTH_LONG
                        ).show()
                        // Navigation waits 100 ms after the toast is queued.
                        Handler().postDelayed(
                            Runnable { (requireActivity() as MainActivity).navigateBack() },
                            100L
                        )
                    }
                })

            viewModel!!.count.observe(
                getViewLifecycleOwner(),
                Observer { count: Int? ->
                    Logger.forest.logDebug("devlog" + " : onChangeded: " + count)
                    binding2!!.loadingText.setText(this.getString(R.string.txt_loading) + "...(" + count + "%)")
                })

            viewModel!!.title.observe(
                getViewLifecycleOwner(),
                Observer { text: String? -> binding2!!.currentFileText.setText(text) })

            viewModel!!.selectAll.observe(
                getViewLifecycleOwner(),
                Observer { selectAll: Boolean? ->
                    if (selectAll == true) {
                        // The loading view is hidden 100 ms later, while the state event and
                        // dialog dismissal happen at once.
                        Handler().postDelayed(Runnable {
                            loadingView?.visibility = View.GONE
                        }, 100L)
                        postFileTypeIndex()
                        progressDialog?.dismiss()
                        // Photo and video runs show the select-all message, and every other type
                        // shows the other message.
                        if (".jpg" == fileExtension || ".mp4" == fileExtension) {
                            Toast.makeText(
                                this.requireContext(),
                                this.getString(R.string.txt_select_all_item),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                this.requireContext(),
                                this.getString(R.string.txt_select_un_all_item),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })
        }
    }

    // Method to post File Type Index
    fun postFileTypeIndex() {
        // Maps the extension to an index, and the index picks the event state. For example, ".mp4"
        // gives 4 and then 1, "zip" gives 1 and then 4, "doc" gives 0 and then 2, ".mp3" gives 3
        // and then 3, ".jpg" gives 2 and then 0, and null gives -1 and then 0.
        val index: Int
        when (fileExtension) {
            "doc" -> index = 0
            "zip" -> index = 1
            ".jpg" -> index = 2
            ".mp3" -> index = 3
            ".mp4" -> index = 4
            else -> index = -1
        }
        val event = (
            RecoveryStateEvent(
                when (index) {
                    0 -> 2
                    1 -> 4
                    3 -> 3
                    4 -> 1
                    else -> 0
                }
            )
        )
        // Emitted on the activity view model's scope, so it still arrives after this screen closes.
        activityViewModel.viewModelScope.launch { activityViewModel.recoveryState.emit(event) }
    }

    companion object {
        /**
         * Starting albumType before any restore or submit.
         */
        const val DEFAULT_ALBUM_TYPE: Int = 0
    }
}
