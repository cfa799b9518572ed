/*
 * Callback handed to FileUtils.deleteFiles by TransferFromDirCoroutine. On success it reloads the
 * list for its mode: 0 images, 1 videos, 2 audio, 3 documents, otherwise zip files.
 */
package app.filequery

import android.content.Context
import app.callback.ResultCallback
import com.sollelor.fileminer.recovery.ui.main.MainViewModel

class TransferFromDirCallback(
    private val mode: Int,
    private val viewModel: MainViewModel,
    private val context: Context
) : ResultCallback {
    override fun onSuccess() {
        when (mode) {
            0 -> viewModel.loadImageFiles(context)
            1 -> viewModel.loadVideoFiles(context)
            2 -> viewModel.loadAudioFiles(context)
            3 -> viewModel.loadDocumentFiles(context)
            else -> viewModel.loadZipFiles(context)
        }
    }
}
