/*
 * Runs the single-batch copy worker with the same arguments on the IO dispatcher, which keeps its
 * blocking reads and writes off the caller's thread. It then switches to the Main dispatcher.
 */
package recovering

import android.content.Context
import com.sollelor.fileminer.recovery.ui.main.recover.recovering.RecoveringViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.Logger

class RecoverFilesWorker(
    private val viewModel: RecoveringViewModel,
    private val context: Context,
    private val folderName: String,
    private val fileType: String,
    private val paths: List<String>?
) {

    suspend fun run() {
        Logger.forest.logDebug("jdoe recoveryFiles: ")
        // This suspends until the whole batch finishes, stops or hits a full disk.
        withContext(Dispatchers.IO) {
            RecoverFileWorker(
                context,
                viewModel,
                folderName,
                fileType,
                paths
            ).run()
        }
        withContext(Dispatchers.Main) {
        }
    }
}
