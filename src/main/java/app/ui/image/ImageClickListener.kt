/*
 * Handles clicks for ImageAndVideoFragment, with behaviour picked by mode. Mode 0 acts on the
 * adapter's selected items. For recycle types 5 and 6 it opens the exporting screen with a file
 * extension and posts the selected paths to exportFiles. For the other types it first checks that
 * every selected file exists. If one is missing it shows a toast; otherwise it opens the
 * recovering screen and sends the paths on recoverFilesChannel from an IO coroutine. Any other
 * mode only reacts for recycle types 60 and 50.
 */
package app.ui.image

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class ImageClickListener(
    private val fragment: ImageAndVideoFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (fragment.isAdded) {
                    // Types 5 and 6 export the selection; the others recover it.
                    if (fragment.recycleType == 6 || fragment.recycleType == 5) {
                        // The !! requires mediaAdapter and selectedItems to be non-null here; an
                        // empty selection does nothing.
                        if (fragment.mediaAdapter?.selectedItems?.size!! > 0) {
                            // screenType 1 gives ".mp4"; every other value gives ".jpg".
                            val postfix = if (fragment.screenType == 1) {
                                ".mp4"
                            } else {
                                ".jpg"
                            }
                            (fragment.activity as MainActivity).navigateTo(
                                R.id.action_mainFragment_to_exportingFragment,
                                bundleOf(
                                    "TYPE_EXTENSION_EXPORT" to postfix
                                )
                            )
                            App.instance.stringCache.clear()
                            // postValue hands the list to the view model asynchronously. The list
                            // holds each selected item's filePath.
                            fragment.activityViewModel.exportFiles.postValue(
                                fragment.mediaAdapter?.selectedItems?.map { it.filePath }
                            )
                        }
                    } else {
                        if (fragment.mediaAdapter?.selectedItems?.size!! > 0) {
                            // A single missing file blocks the whole batch; nothing is recovered
                            // and no navigation happens.
                            if (fragment.mediaAdapter?.selectedItems?.any { !File(it.filePath).exists() }!!
                            ) {
                                // The size is above zero here, so exactly one toast shows:
                                // singular text for one item, plural for more.
                                if (fragment.mediaAdapter?.selectedItems?.size!! == 1) {
                                    Toast.makeText(
                                        fragment.requireContext(),
                                        fragment.getString(R.string.this_file_does_not_exist),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                if (fragment.mediaAdapter?.selectedItems?.size!! > 1) {
                                    Toast.makeText(
                                        fragment.requireContext(),
                                        fragment.getString(R.string.these_files_don_t_exist),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                App.instance.stringCache.clear()
                                (fragment.activity as MainActivity).navigateTo(
                                    R.id.action_mainFragment_to_recoveringFragment,
                                    bundleOf(
                                        "BUNDLE_RECOVERING" to fragment.screenType
                                    )
                                )
                                // send can suspend until the channel accepts the value, so it runs
                                // in a coroutine on the IO dispatcher. The coroutine is tied to
                                // the fragment's lifecycle.
                                fragment.lifecycleScope.launch(Dispatchers.IO) {
                                    // The selection is read again when the coroutine runs, after
                                    // navigation was requested; if it is empty by then, nothing is
                                    // sent.
                                    if (fragment.mediaAdapter?.selectedItems?.size!! > 0) {
                                        Log.d("AppDebug", "eventClick:  send")
                                        fragment.activityViewModel.recoverFilesChannel.send(fragment.mediaAdapter?.selectedItems!!.map { it.filePath })
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Recycle types other than 60 and 50 ignore the click in this mode.
                if (fragment.recycleType == 60 || fragment.recycleType == 50) {
                    // In select mode the click opens actionDialog; otherwise the cache is cleared
                    // and the interstitial is requested.
                    if (fragment.binding.toolbarLayout.selectModeLayout.isVisible) {
                        fragment.actionDialog?.show()
                    } else {
                        App.instance.stringCache.clear()
                        fragment.showInterstitialAd("back_image", false)
                    }
                }
            }
        }
    }
}
