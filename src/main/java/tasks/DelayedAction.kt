package tasks

import app.filequery.CopyFilesTask
import app.filequery.ExportObserver
import com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Kind 1: moves the folder picker's chosen files into its export folder off the main thread; the
 * progress and the result reach the activity view model (CopyFilesTask, ExportObserver).
 */
class DelayedAction(private val fragment: ChooseFolderFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 1) return
        // Marks the export as running, so a recreated picker rebuilds its progress overlay.
        fragment.appKilled = true
        if (!fragment.isAdded) return
        val task = CopyFilesTask(
            fragment.viewModel,
            fragment.exportPaths,
            fragment.requireContext(),
            fragment.fileExtension,
            fragment.exportFolder
        )
        Single.fromCallable(task)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ExportObserver(fragment.viewModel))
    }
}
