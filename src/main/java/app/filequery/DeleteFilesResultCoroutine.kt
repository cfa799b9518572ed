/*
 * Emits a delete outcome on the view model's deleteResultFlow; here it is called on the main
 * dispatcher.
 */
package app.filequery

import com.sollelor.fileminer.recovery.ui.main.MainViewModel

class DeleteFilesResultCoroutine(
    private val viewModel: MainViewModel,
    private val result: Boolean
) {
    suspend fun run() {
        viewModel.deleteResultFlow.emit(result)
    }
}
