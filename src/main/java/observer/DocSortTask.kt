/*
 * Runnable whose mode 0 reorders the fragment's file list through the activity view model by the
 * app-wide sortType, and whose other mode closes the delete dialog.
 */
package observer

import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment

class DocSortTask(private val fragment: DocFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {

            0 -> {
            // Both sortType and sortAscending come from the App instance, so the order follows the
            // global setting rather than this fragment.
            val sortType = App.instance.sortType
            val filesDirs = fragment.fileList
            // Name sorting calls sortFiles, time calls groupFiles and size calls filterFiles; each
            // call also gets the fragment's screenType and recycleType.
            if (sortType == "TYPE_SORT_NAME") {
                // The flag passed is the inverse of sortAscending. An unrecognised sort type leaves
                // the list unsorted.
                if (App.instance.sortAscending)
                    fragment.activityViewModel.sortFiles(filesDirs, false, fragment.screenType, fragment.recycleType)
                else
                    fragment.activityViewModel.sortFiles(filesDirs, true, fragment.screenType, fragment.recycleType)

            } else if (sortType == "TYPE_SORT_TIME") {
                if (App.instance.sortAscending)
                    fragment.activityViewModel.groupFiles(filesDirs, false, fragment.screenType, fragment.recycleType)
                else
                    fragment.activityViewModel.groupFiles(filesDirs, true, fragment.screenType, fragment.recycleType)
            } else if (sortType == "TYPE_SORT_SIZE") {
                if (App.instance.sortAscending)
                    fragment.activityViewModel.filterFiles(filesDirs, false, fragment.screenType, fragment.recycleType)
                else
                    fragment.activityViewModel.filterFiles(filesDirs, true, fragment.screenType, fragment.recycleType)
            }
        }
            else -> {
                // Dismisses only when the dialog exists and is showing.
                fragment.deleteDialog?.takeIf { it.isShowing }?.dismiss()
            }
        }
    }

}
