package tasks

import app.filequery.CopyFilesTask
import app.filequery.ExportObserver
import com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A step of ChooseFolderFragment run after a delay. Type 1 moves the files being exported into
 * the chosen folder, off the main thread, and reports the result on the main thread.
 */
class DelayedAction(private val fragment: ChooseFolderFragment, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            1 -> {
                // Saved with the state, so a recreated screen shows the progress again.
                fragment.appKilled = true
                if (fragment.isAdded) {
                    val viewModel = fragment.viewModel
                    // The export runs: a recreated picker shows its progress again.
                    viewModel.folderEvent.value = true
                    Single.fromCallable(
                        CopyFilesTask(
                            fragment.viewModel,
                            fragment.exportPaths,
                            fragment.requireContext(),
                            fragment.fileExtension,
                            fragment.exportFolder
                        )
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { viewModel.folderEvent.value = false }
                        .subscribe(ExportObserver(fragment.viewModel))
                }
            }
        }
    }
}
