/*
 * Shows a three-column grid screen for one bin type, read from the typeBin argument into fileType.
 * Back handling goes through two paths. Both views a and d pop the activity's back stack. Any
 * non-empty EventBus event clicks a. The hardware back key clicks d when it is released. The
 * selection callbacks do nothing.
 */
package com.sollelor.fileminer.recovery.ui.main.recycle.recyclePhoto

import adapter.ImageAndVideoAdapter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.BaseFragment
import com.sollelor.fileminer.recovery.R
import app.databinding.ImageFragmentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.FileItem

class RecyclePictureVideoFragment : BaseFragment<ImageFragmentBinding, RecyclePictureVideoViewModel>(),
    ImageAndVideoAdapter.SelectionListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var fileType = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_image_and_video
    }

    override fun getViewModelClass(): Class<RecyclePictureVideoViewModel> {
        return RecyclePictureVideoViewModel::class.java
    }

    override fun initData(bundle: Bundle?) {
        // A missing arguments bundle or a missing key both give 0.
        fileType = arguments?.getInt("typeBin") ?: 0
        binding.a.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.d.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.c.text = getString(R.string.Image_recover)
        // The grid starts with no adapter, so nothing is listed until one is set.
        binding.h.adapter = null
        binding.h.layoutManager =
            GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        // This uses the fragment's lifecycleScope rather than the view's, so collection lasts
        // until the fragment itself is destroyed.
        lifecycleScope.launch {
            EventBus.event.collectLatest { event ->
                if (event.isNotEmpty()) {
                    binding.a.performClick()
                }
            }
        }
        // The root must be focusable and hold focus, or the key listener below never receives the
        // back key.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()

        binding.root.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event?.action == KeyEvent.ACTION_UP) {
                        binding.d.performClick()
                    }
                    // Both the down and the up back events are consumed, so default back handling
                    // does not also run. Acting only on ACTION_UP means one press closes the
                    // screen once.
                    return true
                }
                return false
            }

        })
    }


    override fun onItemSelected(file: FileItem) {

    }

    override fun onSelectionChanged() {

    }

}
