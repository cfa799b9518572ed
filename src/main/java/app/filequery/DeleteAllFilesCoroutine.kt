/*
 * Deletes a list of paths through FileUtils. It passes in a DeleteAllCallback built from the same
 * mode, and that callback reloads the matching category's files.
 */
package app.filequery

import android.content.Context
import app.callback.ResultCallback
import app.filebrowser.FileUtils
import com.sollelor.fileminer.recovery.ui.main.MainViewModel

class DeleteAllFilesCoroutine(
    private val viewModel: MainViewModel,
    private val paths: ArrayList<String>,
    private val mode: Int,
    private val context: Context
) {
    fun run() {
        val deleteCallback: ResultCallback = DeleteAllCallback(mode, viewModel, context)
        FileUtils.deleteFiles(paths, deleteCallback)
    }
}
