/*
 * Lets the user browse device folders in a full-screen dialog and, through setupAdView, shows an
 * export progress panel with a native ad. Navigation always goes through navigateTo, which updates
 * the breadcrumb adapter and calls loadFolderItems. That method lists the folder on an IO thread
 * and refills folderItems and the folder adapter on the main thread. Export progress arrives from
 * MainViewModel LiveData, and finishing or stopping an export emits a RecoveryStateEvent for the
 * chosen file type through postFileType. onCreateView must run before any navigation, because
 * binding, the adapters and viewModel are lateinit and are set up there.
 */
package com.sollelor.fileminer.recovery.ui.main.choose_folder

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.applovin.impl.a.a.b_2
import com.applovin.impl.mediation.debugger.ui.a.i_2
import com.applovin.impl.mediation.debugger.ui.listeners.DispatchingClickListener
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import adapter.AlbumClickListener
import adapter.BreadcrumbAdapter
import adapter.FileListAdapter2
import app.ui.BaseFragment
import app.ui.DialogBaseFragment
import callbacks.DispatchObserver
import app.databinding.MainScreenBinding
import app.databinding.NativeAdBaseBinding
import app.dialog.ActionDialog
import app.dialog.KeyListener
import events.RecoveryStateEvent
import app.filebrowser.DocumentListTask
import app.filebrowser.FileListTask
import app.filebrowser.FileUtils
import handlers.EditorActionListener
import handlers.ScrollRunnable
import handlers.StateObserver
import app.model.FileItem2
import app.log.Logger
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import app.ads.nativead.NativeAdHelper
import app.util.AppUtils
import app.util.ScopedStorage
import java.io.File
import java.util.LinkedList

class ChooseFolderFragment : DialogBaseFragment(), FileListAdapter2.FolderListener,
    BreadcrumbAdapter.PathListener, ActionDialog.ActionDialogListener {
    lateinit var binding: MainScreenBinding
    lateinit var folderAdapter: FileListAdapter2
    lateinit var pathAdapter: BreadcrumbAdapter
    /**
     * Starts at the external storage root; navigateTo replaces it only with a path that is an
     * existing, non-empty directory.
     */
    var currentFolder = Environment.getExternalStorageDirectory()!!.absolutePath
    /**
     * The same list instance is handed to folderAdapter in each result callback, so it is cleared
     * and refilled in place rather than replaced.
     */
    val folderItems = LinkedList<FileItem2>()
    lateinit var folderScanner: FileUtils
    lateinit var viewModel: MainViewModel
    /**
     * Path given to the previous navigateTo call; a change of path resets the search UI.
     */
    var lastFolder = ""
    /**
     * Stores the index passed to navigateTo; onPathSelected passes it back unchanged.
     */
    var selectedIndex = 0
    /**
     * A single reused item whose path is overwritten before each navigateTo from onCreateView and
     * from breadcrumb taps.
     */
    val pathState = FileItem2()
    lateinit var inputMethodManager: InputMethodManager
    var actionDialog: ActionDialog? = null
    /** The stop-export dialog, under the name the back-key listener uses. */
    val exitDialog: ActionDialog get() = actionDialog!!
    /** The screen's binding, under the name the folder-path click uses. */
    val folderBinding: MainScreenBinding get() = binding
    val exportPaths = ArrayList<String>()
    /**
     * Expected values are ".jpg", ".mp3", ".mp4", "doc" and "zip"; the last two have no dot. Any
     * other value leaves the labels in setupAdView unset and maps to event 0 in postFileType.
     */
    var fileExtension = ".jpg"
    /**
     * Last breadcrumb path handled by onPathSelected, so a repeated tap on the same crumb is
     * ignored; navigateTo clears it while isNavigating is false.
     */
    var selectedPath = ""
    var exportFolder: String = ""
    var adContainer: View? = null
    var adBinding: NativeAdBaseBinding? = null
    var albumType: Int = 0
    /**
     * Restored from saved state; together with viewModel.pendingFlag it decides whether the
     * progress panel is rebuilt.
     */
    var appKilled = false
    var dismissListener: DismissListener? = null
    /**
     * Subscription of the folder listing in flight, kept so that it can be disposed.
     */
    private var listingDisposable: Disposable? = null

    /**
     * Receives the callback from onDismiss when the dialog closes.
     */
    interface DismissListener {
        fun onDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to the hosting MainActivity, so this fragment shares export state with every
        // other owner that uses the same activity.
        viewModel = ViewModelProvider(requireActivity() as MainActivity).get(
            MainViewModel::class.java
        )
        // Inflated without a parent; the dialog machinery attaches the returned root.
        binding = DataBindingUtil.inflate<MainScreenBinding>(inflater, R.layout.dialog_browse, null, false)!!

        // The argument overrides the ".jpg" default, and saved state below may override it again.
        arguments?.getString("TYPE_EXTENSION_EXPORT")?.let { fileExtension = it }

        // The flag is reset each time the view is created. Only onConfirm sets it back to
        // true.
        App.instance.exportStopped = false

        // The export paths come back from AppUtils storage under "listPathExport" rather than from
        // the bundle, matching what onSaveInstanceState writes.
        if (savedInstanceState != null) {
            exportPaths.clear()
            exportPaths.addAll(AppUtils.loadList<String>(Array<String>::class.java, "listPathExport")!!)
            fileExtension = savedInstanceState.getString("TYPE_FILE_EXPORT", ".jpg")
            exportFolder = savedInstanceState.getString("FOLDER_EXPORT", exportFolder)
            albumType = savedInstanceState.getInt("TYPE_ALBUM", albumType)
            appKilled = savedInstanceState.getBoolean("checkKillApp")
            // The progress panel is rebuilt only when the restored appKilled flag and the view
            // model's pendingFlag are both true.
            if (appKilled && (viewModel.pendingFlag)) {
                setupAdView()
            }
        }

        // This fragment is the dialog's listener, so confirming reaches onConfirm and cancelling
        // reaches onCancel, which does nothing.
        actionDialog = ActionDialog(requireContext(), this, 1).apply {
            updateTitle()
        }

        // One scanner instance is shared by both listing tasks in loadFolderItems.
        folderScanner = FileUtils(null)
        scrollToEnd()
        folderAdapter = FileListAdapter2(this)
        binding.gridView.layoutManager = LinearLayoutManager(requireActivity())
        binding.gridView.adapter = folderAdapter
        binding.gridView.scrollToPosition(0)

        // Taps on a breadcrumb come back through onPathSelected.
        pathAdapter = BreadcrumbAdapter(requireActivity()).apply {
            listener = this@ChooseFolderFragment
        }

        binding.listView.layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        binding.listView.adapter = pathAdapter

        inputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The initial load shows the root crumb, scrolls to the last crumb and lists the root. It
        // has to follow the adapter setup, because navigateTo uses pathAdapter and binding.
        pathAdapter?.run {
            updatePath(currentFolder)
            binding.gridView.scrollToPosition(0)
            binding.listView.scrollToPosition(pathAdapter.itemCount - 1)
            pathState.path = currentFolder
            navigateTo(pathState, selectedIndex)
        }
        val activity = requireActivity()
        binding.apply {
            title.setOnClickListener(
                b_2(this@ChooseFolderFragment, 7)
            )
            logo.setOnClickListener(
                i_2(this@ChooseFolderFragment, 6)
            )
            emptyText.setOnClickListener(
                DispatchingClickListener(this@ChooseFolderFragment, 5)
            )
            // Closes the folder-name input again.
            menuButton.setOnClickListener { resetSearchUi() }
            clearButton.setOnClickListener(
                AlbumClickListener(1, this@ChooseFolderFragment, activity)
            )
            searchField.setOnEditorActionListener(
                EditorActionListener(this@ChooseFolderFragment)
            )
        }
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.albumNamesEvent.observe(
            viewLifecycleOwner,
            DispatchObserver(this, 1)
        )
        viewModel.folderEvent.observe(viewLifecycleOwner, StateObserver(this))

        return binding.root
    }


    /**
     * ViewStubProxy returns a null stub once the stub has been inflated, so a second call returns
     * at once and registers no duplicate observers.
     */
    fun setupAdView() {
        val viewStub = binding.stubProxy.viewStub ?: return
        viewStub.layoutResource = R.layout.layout_process
        adContainer = binding.stubProxy.viewStub!!.inflate()
        adBinding = binding.stubProxy.binding as NativeAdBaseBinding?
        adBinding?.apply {
            animationView.setAnimation(R.raw.ani_file)
            animationView.repeatCount = LottieDrawable.INFINITE
            animationView.playAnimation()
            // The text starts at 0%. progressEvent later rewrites it in the same format, so for
            // example 42 becomes "...(42%)".
            progressText.text = "${getString(R.string.text_progress)}...(0%)"
            when (fileExtension) {
                ".jpg" -> {
                    typeLabel.text = getString(R.string.text_note_jpg)
                    typeHint.text = getString(R.string.text_note_jpg)
                }

                ".mp3" -> {
                    typeLabel.text = getString(R.string.text_note_mp3)
                    typeHint.text = getString(R.string.text_note_mp3)
                }

                ".mp4" -> {
                    typeLabel.text = getString(R.string.text_note_mp4)
                    typeHint.text = getString(R.string.text_note_mp4)
                }

                "doc" -> {
                    typeLabel.text = getString(R.string.text_note_doc)
                    typeHint.text = getString(R.string.text_note_doc)
                }

                "zip" -> {
                    typeLabel.text = getString(R.string.text_note_zip)
                    typeHint.text = getString(R.string.text_note_zip)
                }
            }
        }

        adBinding?.apply {
            adTemplate.nativeAdView?.setBackgroundColor(Color.TRANSPARENT)
            NativeAdHelper.showNativeAd(
                requireActivity() as AppCompatActivity,
                resources.getResourceEntryName(2130903043),
                adTemplate,
                false,
                BaseFragment.NoOpAdListener()
            )
        }

        // Show the inflated stub layout
        adContainer?.visibility = View.VISIBLE
        // The stop dialog opens only when AppUtils.isRapidClick returns true.
        adBinding?.actionButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!AppUtils.isRapidClick()) return
                actionDialog?.show()
            }
        })

        viewModel.copyIndex.observe(viewLifecycleOwner, Observer { percent: kotlin.Int ->
            adBinding?.percentText?.setText(percent.toString())
        })
        // A true value shows the stop toast and closes this dialog; false is ignored.
        viewModel.storageFull.observe(viewLifecycleOwner, Observer { finished: kotlin.Boolean ->
            if (finished) {
                Toast.makeText(requireContext(), getText(R.string.text_toast_stop), 1).show()
                dismiss()
            }
        })
        viewModel.progressEvent.observe(viewLifecycleOwner, Observer(fun(it: Int) {
            Logger.forest.logDebug("alexR : onChangeded: $it")
            adBinding?.progressText?.setText("${getString(R.string.text_progress)}...($it%)")
        }))
        viewModel.copyingPath.observe(viewLifecycleOwner, Observer { text: String ->
            adBinding?.statusLabel?.setText(text)
        })
        // On a true result the dialog closes, the type event is posted and the stop dialog closes.
        // ".jpg" and ".mp4" then get the save_on_picture toast, and every other type gets
        // save_successfully.
        viewModel.exportResult.observe(viewLifecycleOwner, Observer { fileSelectResult: kotlin.Boolean ->
            if (fileSelectResult) {
                dismiss()
                postFileType()
                actionDialog?.dismiss()

                if (fileExtension == ".jpg" || fileExtension == ".mp4") {
                    Toast.makeText(requireContext(), getString(R.string.save_on_picture), 0)
                        .show()
                } else {
                    Toast.makeText(requireContext(), getString(R.string.save_successfully), 0).show()
                }
            }
        })
    }


    override fun onConfirm() {
        // This is set before postFileType so that the reload it triggers sees the flag already
        // raised. onCreateView resets it to false.
        App.instance.exportStopped = true
        postFileType()
        dismiss()
    }

    /**
     * isNavigating is cleared so that navigateTo empties selectedPath, which is then set to the
     * tapped path. Example: selectedPath "" and a tap on "/a" navigate and store "/a", and a
     * second tap on "/a" does nothing.
     */
    override fun onPathSelected(view: Int, path: String) {
        if (selectedPath != path) {
            isNavigating = false
            pathState.path = path
            navigateTo(pathState, selectedIndex)
            selectedPath = path
        }
    }

    override fun onCancel() {
    }

    /**
     * The listing is disposed before the view goes away, so a late result cannot write into the
     * binding of a destroyed view.
     */
    override fun onDestroyView() {
        listingDisposable?.dispose()
        listingDisposable = null
        super.onDestroyView()
    }

    /**
     * Only forwards the dismissal to dismissListener when one is set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.onDismissed()
    }

    override fun onResume() {
        super.onResume()
        // The listener is attached on each resume, when the dialog already exists.
        getDialog()?.setOnKeyListener(KeyListener(this, 1))
    }

    /**
     * exportPaths go to AppUtils storage under the key that onCreateView reads back; the other
     * values go into the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        AppUtils.saveList("listPathExport", exportPaths)
        outState.putString("TYPE_FILE_EXPORT", fileExtension)
        outState.putString("FOLDER_EXPORT", exportFolder)
        outState.putBoolean("checkKillApp", appKilled)
        outState.putInt("TYPE_ALBUM", albumType)
    }

    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
        getDialog()?.window?.setLayout(-1, -1)
        scrollToEnd()
    }

    /**
     * Leaving the screen clears focus from the folder-name field and hides the search controls.
     */
    override fun onStop() {
        super.onStop()
        scrollToEnd()
        binding?.searchField?.let {
            it?.clearFocus()
            resetSearchUi()
        }
    }

    /**
     * When false, navigateTo empties selectedPath.
     */
    var isNavigating = false

    /**
     * When uriPath equals folderPath, the folder is listed as a plain File; otherwise it is listed
     * through its document URI. The loading indicator stays visible until onSuccess or onError
     * hides it.
     */
    fun loadFolderItems(uriPath: String, folderPath: String) {
        folderItems.clear()
        binding.loadingIndicator.visibility = View.VISIBLE
        (if (uriPath == folderPath) Single.fromCallable(
                FileListTask(
                    folderScanner,
                    File(folderPath),
                    requireActivity()
                )
            ).subscribeOn(Schedulers.io())
        else Single.fromCallable(
                DocumentListTask(
                    folderScanner, uriPath, folderPath, requireActivity()
                )
            ).subscribeOn(Schedulers.io())
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<FileItem2>> {
                // Disposing the previous listing lets only the newest request fill the list. If A
                // is tapped and then B, the result for A is dropped.
                override fun onSubscribe(disposable: Disposable) {
                    listingDisposable?.dispose()
                    listingDisposable = disposable
                }

                override fun onSuccess(result: List<FileItem2>) {
                    folderItems.clear()
                    folderItems.addAll(result)
                    binding.apply {
                        folderAdapter.items = folderItems
                        folderAdapter.notifyDataSetChanged()
                        gridView.scrollToPosition(0)
                        listView.scrollToPosition(pathAdapter.itemCount - 1)
                        // The footer shows only for an empty folder; the INVISIBLE state keeps its
                        // layout space.
                        footerText.visibility = if (result.size > 0) View.INVISIBLE else View.VISIBLE
                        loadingIndicator.visibility = View.GONE
                    }
                }

                // A failed listing is shown as an empty folder, with the footer visible.
                override fun onError(e: Throwable) {
                    folderItems.clear()
                    binding.apply {
                        folderAdapter.items = folderItems
                        folderAdapter.notifyDataSetChanged()
                        footerText.visibility = View.VISIBLE
                        loadingIndicator.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Posting to the search field runs the ScrollRunnable after the pending layout pass.
     */
    fun scrollToEnd() {
        binding.searchField?.post(ScrollRunnable(this, 0))
    }

    /**
     * Returns the toolbar to its idle state: the field text is cleared and hidden, and emptyText
     * is shown in its place.
     */
    fun resetSearchUi() {
        binding.apply {
            emptyText.visibility = View.VISIBLE
            searchField.text.clear()
            searchField.visibility = View.GONE
            menuButton.visibility = View.GONE
            clearButton.visibility = View.GONE
        }
    }

    fun navigateTo(fileItem: FileItem2, index: Int) {
        selectedIndex = index
        var uriPath = ScopedStorage.toDocumentUri(fileItem.path)
        if (!isNavigating) selectedPath = ""
        // Load the folder contents
        val path = fileItem.path
        try {
            if (File(path).isDirectory && path.isNotEmpty()) {
                currentFolder = path
                pathAdapter.updatePath(currentFolder)
                loadFolderItems(uriPath, currentFolder)
                binding.listView.scrollToPosition(pathAdapter!!.itemCount - 1)
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
        // The search controls are reset only when the path differs from the one given to the
        // previous call.
        if (lastFolder != fileItem.path) {
            lastFolder = fileItem.path
            scrollToEnd()
            binding?.apply {
                menuButton.visibility = View.GONE
                clearButton.visibility = View.GONE
                searchField.visibility = View.GONE
                emptyText.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Maps the extension to an event number, so ".mp3" gives 3 and any unknown extension gives 0.
     * The emit is launched in viewModelScope, so it still completes after this dialog is
     * dismissed.
     */
    fun postFileType() {
        val fileTypeResource = when (fileExtension) {
            "doc" -> RecoveryStateEvent(2)
            "zip" -> RecoveryStateEvent(4)
            ".jpg" -> RecoveryStateEvent(0)
            ".mp3" -> RecoveryStateEvent(3)
            ".mp4" -> RecoveryStateEvent(1)
            else -> RecoveryStateEvent(0)
        }
        viewModel.viewModelScope.launch { viewModel.recoveryState.emit(fileTypeResource) }
    }

    companion object {
        const val DEFAULT_TYPE_INDEX = 0
    }
}
