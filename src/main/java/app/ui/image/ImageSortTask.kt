/*
 * In mode 0, takes fragment.selectedFiles and passes them to one view-model call chosen by
 * App.instance.sortType. Name sorting calls sortFiles, time calls groupFiles and size calls
 * filterFiles. Any other sortType value makes no call. The global sort settings are read when
 * run() executes, not when the task is built, so later changes to sortType or sortAscending still
 * take effect.
 */
package app.ui.image

import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoFragment

// Mode 0 re-sorts the selected files by the current sort type; any other mode dismisses the loading dialog.
class ImageSortTask(
    private val fragment: ImageAndVideoFragment,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val files = fragment.selectedFiles
                // sortType is compared by string content. For example, "TYPE_SORT_NAME" with
                // sortAscending true leads to sortFiles(files, false, ...).
                if (App.instance.sortType == "TYPE_SORT_NAME") {
                    // The second argument is always the inverse of sortAscending; screenType and
                    // recycleType pass through unchanged.
                    if (App.instance.sortAscending) {
                        fragment.activityViewModel.sortFiles(
                            files,
                            false,
                            fragment.screenType,
                            fragment.recycleType
                        )
                    } else {
                        fragment.activityViewModel.sortFiles(
                            files,
                            true,
                            fragment.screenType,
                            fragment.recycleType
                        )
                    }
                } else if (App.instance.sortType == "TYPE_SORT_TIME") {
                    // The time sort follows the same inversion: sortAscending true passes false to
                    // groupFiles.
                    if (App.instance.sortAscending) {
                        fragment.activityViewModel.groupFiles(
                            files,
                            false,
                            fragment.screenType,
                            fragment.recycleType
                        )
                    } else {

                        fragment.activityViewModel.groupFiles(
                            files,
                            true,
                            fragment.screenType,
                            fragment.recycleType
                        )
                    }
                } else if (App.instance.sortType == "TYPE_SORT_SIZE") {
                    // The size sort uses filterFiles with the same inverted flag and the same
                    // screenType and recycleType.
                    if (App.instance.sortAscending) {
                        fragment.activityViewModel.filterFiles(
                            files,
                            false,
                            fragment.screenType,
                            fragment.recycleType
                        )
                    } else {
                        fragment.activityViewModel.filterFiles(
                            files,
                            true,
                            fragment.screenType,
                            fragment.recycleType
                        )
                    }
                }
            }
            else -> {
                // Reading loadingDialog once into a local lets the isShowing check and dismiss act
                // on the same instance, with a smart cast after the null-safe check.
                val loadingDialog = fragment.loadingDialog
                if (loadingDialog?.isShowing == true) {
                    loadingDialog.dismiss()
                }
            }
        }
    }
}
