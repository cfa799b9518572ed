/*
 * Deletes each path with File.delete on the caller's dispatcher. It then switches to the main
 * dispatcher to emit a Boolean outcome through DeleteFilesResultCoroutine.
 */
package app.filequery

import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class DeleteFilesInThreadCoroutine(
    private val viewModel: MainViewModel,
    private val paths: List<String>
) {
    suspend fun run() {
        // Stays false when paths is empty, so an empty request is reported as false.
        var result = false
        if (paths.isNotEmpty()) {
            for (i in paths.indices) {
                result = File(paths[i]).delete()
            }
        }
        val finalResult = result
        withContext(Dispatchers.Main) {
            val coroutine = DeleteFilesResultCoroutine(viewModel, finalResult)
            coroutine.run()
        }
    }
}
