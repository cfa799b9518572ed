/*
 * Runs a file search screen. initData restores the keyword and inflates two hidden stub panels,
 * one for no results and one for opening a file. It then attaches a text watcher, a
 * CategoryAdapter that calls back into this fragment, and SetUpDataCoroutine, which feeds results
 * to the list. keyword follows viewModel.searchKey and is saved in onSaveInstanceState under
 * keySearch, the same key initData reads. A tapped result hides the keyboard and opens a dialog
 * chosen by typeFile. The dialog receives the item serialized with Gson.
 */
package com.sollelor.fileminer.recovery.ui.main.search

import adapter.CategoryAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseFragment
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.image.previewImage.PreviewImageFragment
import com.sollelor.fileminer.recovery.ui.main.image.previewVideo.PreviewVideoFragment
import com.google.gson.Gson
import app.databinding.ImageGridBaseBinding as LayoutOpenFileBinding
import app.databinding.SearchBindingBase
import app.dialog.FileShareFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.image.BackKeyListener
import app.model.FileItem
import app.search.SearchScrollListener
import app.search.SearchTextWatcher
import app.search.SetUpDataCoroutine
import app.search.ShowKeyboardRunnable
import app.util.AppUtils

class FragmentSearch : BaseFragment<SearchBindingBase, SearchViewModel>(), CategoryAdapter.OnItemClickListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * This is the inflated not-found panel. It is null if the stub was not available.
     */
    var emptyView: View? = null

    var openFileView: View? = null

    var searchAdapter : CategoryAdapter? = null

    /**
     * These lists are shared with the helper classes that take this fragment, such as
     * SetUpDataCoroutine and SearchScrollListener.
     */
    val results = arrayListOf<FileItem>()

    val selectedFiles = arrayListOf<FileItem>()

    /**
     * This is the current search text. It comes from the restored bundle or from searchKey
     * emissions, and is written back on save.
     */
    var keyword = ""

    override fun initData(bundle: Bundle?) {
        if (bundle != null) {
            // If keySearch is absent, the current value, an empty string at first, is kept.
            keyword = bundle.getString("keySearch", keyword)
        }

        binding.titleText.setOnClickListener {
            onBackPress()
        }

        // The layout resource must be set before inflate(). Once a stub is inflated the proxy no
        // longer has a stub, so the ?. calls skip it.
        binding.topStub.viewStub?.layoutResource = R.layout.layout_not_found_file
        emptyView = binding.topStub.viewStub?.inflate()
        // INVISIBLE keeps the panel's space in the layout while it is hidden.
        emptyView?.visibility = View.INVISIBLE

        binding.bottomStub.viewStub?.layoutResource = R.layout.layout_open_file
        openFileView = binding.bottomStub.viewStub?.inflate()
        val openFileBinding : LayoutOpenFileBinding = binding.bottomStub.binding as LayoutOpenFileBinding
        openFileView?.visibility = View.INVISIBLE

        binding.searchInput.addTextChangedListener(SearchTextWatcher(this))

        searchAdapter = CategoryAdapter().apply {
            listener = this@FragmentSearch
        }

        binding.resultList.adapter = searchAdapter
        binding.resultList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // With no item animator, list updates redraw without change animations.
        binding.resultList.itemAnimator = null
        // results follow the found files, and the filtered list reaches the adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            SetUpDataCoroutine(this@FragmentSearch)()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest replaces keyword with each emitted key. The flow has no replay, so
            // only keys emitted after this starts arrive.
            viewModel.searchKey.collectLatest { key ->
                keyword = key
            }
        }

        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        binding.root.setOnKeyListener(BackKeyListener(this, 2))
        binding.searchInput.requestFocus()
        // Shows the keyboard 600 ms later on the main thread, after the search input has requested
        // focus.
        Handler(Looper.getMainLooper()).postDelayed(ShowKeyboardRunnable(this), 600)
        binding.resultList.addOnScrollListener(SearchScrollListener(this))

    }

    override fun onItemClick(dataFile: FileItem) {
        // The keyboard is hidden and focus cleared before a dialog opens over the screen.
        AppUtils.hideKeyboard(requireContext(), binding.searchInput.rootView)
        binding.searchInput.clearFocus()
        // A typeFile value not listed here opens nothing.
        when (dataFile.typeFile) {
            "FILE_IMAGE" -> {
                showFragmentFromBundle(dataFile, dataFile.filePath, dataFile.dateModified, dataFile.fileName)
            }

            "FILE_AUDIO", "FILE_VIDEO" -> {
                showFragmentFromBundleVideoAndAudio(
                    dataFile,
                    dataFile.filePath,
                    dataFile.dateModified,
                    dataFile.fileName
                )
            }

            "FILE_DOC", "FILE_ZIPS" -> {
                showFragmentOpenFile(dataFile)
            }
        }
    }

    private fun showFragmentOpenFile(dataFile: FileItem) {
        val openFileFragment = FileShareFragment()
        // The whole item travels as JSON under "key".
        val bundle = bundleOf(Pair("key", Gson().toJson(dataFile)))
        openFileFragment.arguments = bundle
        val dialogTag = "dialogOpenFile"
        // The tag check stops a second open-file dialog from stacking on a repeated tap.
        if (childFragmentManager.findFragmentByTag(dialogTag) == null) {
            openFileFragment.show(childFragmentManager, dialogTag)
        }
    }

    private fun showFragmentFromBundle(dataFile: FileItem, imagePath: String?, imageSize: Long?, imageName: String?) {
        val bundle = bundleOf(
            Pair("BUNDLE_IMAGE_PREVIEW", imagePath),
            Pair("BUNDLE_IMAGE_SIZE", imageSize),
            Pair("BUNDLE_IMAGE_NAME", imageName)
        )

        val imagePreviewDialog = PreviewImageFragment()
        val json = Gson().toJson(dataFile)
        // The preview receives only the JSON under KEY_IMAGE_BUNDLE.
        imagePreviewDialog.arguments = bundleOf(Pair("KEY_IMAGE_BUNDLE", json))
        // This dialog is shown on every call, with no check for an existing previewImage tag.
        imagePreviewDialog.show(childFragmentManager, "previewImage")
    }

    private fun showFragmentFromBundleVideoAndAudio(dataFile: FileItem, imagePath: String?, imageSize: Long?, imageName: String?) {
        val bundle = bundleOf(
            Pair("BUNDLE_VIDEO_AUDIO_PREVIEW", imagePath),
            Pair("BUNDLE_VIDEO_AUDIO_SIZE", imageSize),
            Pair("BUNDLE_VIDEO_AUDIO_NAME", imageName)
        )

        val imagePreviewDialog = PreviewVideoFragment()
        val json = Gson().toJson(dataFile)
        imagePreviewDialog.arguments = bundleOf(Pair("KEY_VIDEO_AUDIO", json))
        // Audio and video both open PreviewVideoFragment under the previewImage tag.
        imagePreviewDialog.show(childFragmentManager, "previewImage")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The keyword is written before super so it is stored with the rest of the saved state.
        outState.putString("keySearch", keyword)
        super.onSaveInstanceState(outState)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_file
    }

    override fun getViewModelClass(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }


}
