/*
 * Hides MainActivity's ad progress view, or takes the file waiting in the view model's
 * openFileEvent, clears doneEvent and opens an image or video preview dialog with the file sent as
 * JSON.
 */
package app.sheet

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoFragment
import com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoViewModel
import com.sollelor.fileminer.recovery.ui.main.image.previewImage.PreviewImageFragment
import com.sollelor.fileminer.recovery.ui.main.image.previewVideo.PreviewVideoFragment
import java.io.File

/**
 * One observer for several Boolean LiveData sources; mode decides what target is.
 * Mode 1: MainActivity, a device scan has published its results: the ad progress view goes away.
 * Mode 2: ImageAndVideoFragment, the interstitial is over: the file picked before it is previewed.
 */
class LiveDataObserver(val target: Any, val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // False and null are ignored, so only a true value does anything.
        if (value != true) return
        when (mode) {
            1 -> (target as MainActivity).setProgressAdsVisibility(View.GONE)
            2 -> {
                val fragment = target as ImageAndVideoFragment
                val viewModel = fragment.viewModel as ImageAndVideoViewModel
                // With no pending file there is nothing to preview.
                val fileItem = viewModel.openFileEvent.value ?: return
                // doneEvent is cleared before the checks below, so it is reset even when the
                // fragment is detached or the file is missing.
                viewModel.doneEvent.value = false
                // requireContext and childFragmentManager below need an attached fragment.
                if (!fragment.isAdded) return
                if (!File(fileItem.filePath).exists()) {
                    Toast.makeText(fragment.requireContext(), R.string.file_does_not_exist, Toast.LENGTH_SHORT).show()
                    return
                }
                // The item reaches the preview as a JSON string in its arguments bundle.
                val json = Gson().toJson(fileItem)
                // Only "FILE_IMAGE" gets the image preview; every other type opens
                // PreviewVideoFragment.
                if (fileItem.typeFile == "FILE_IMAGE") {
                    val preview = PreviewImageFragment()
                    preview.arguments = Bundle().apply { putString("KEY_IMAGE_BUNDLE", json) }
                    preview.show(fragment.childFragmentManager, "previewImage")
                } else {
                    val preview = PreviewVideoFragment()
                    preview.arguments = Bundle().apply { putString("KEY_VIDEO_AUDIO", json) }
                    preview.show(fragment.childFragmentManager, "previewVideo")
                }
            }
        }
    }
}
