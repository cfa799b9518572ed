/*
 * Sorts entries by name with NameComparator and posts to sortedFiles a list where a header holding
 * the uppercased first letter opens each run of names starting with it. Every file name must be
 * non-null and non-empty, or the !! or substring throws.
 */
package app.filequery

import app.filebrowser.NameComparator
import app.model.AlbumEntry
import app.model.FileItem
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import java.util.Collections
import java.util.Locale

class SortByNameCoroutine(
    private val model: MainViewModel,
    private val files: List<AlbumEntry>,
    private val ascending: Boolean
) {

    fun sortByName() {
        val filesList = ArrayList<AlbumEntry>()

        if (files.isNotEmpty()) {
            Collections.sort(files, NameComparator(ascending))
            var group = files[0].file.fileName!!.substring(0, 1).uppercase(Locale.ROOT)
            if (files[0].file.fileName!!.uppercase(Locale.ROOT).startsWith(group)) {
                filesList.add(AlbumEntry(FileItem(group), ""))
            }
            var rem = 0
            // Insert a header entry each time the first letter changes
            while (rem < files.size) {
                // Matching ignores case: apple, Avocado, banana gives A, apple, Avocado, B,
                // banana.
                if (!files[rem].file.fileName!!.uppercase(Locale.ROOT).startsWith(group)) {
                    group = files[rem].file.fileName!!.substring(0, 1).uppercase(Locale.ROOT)
                    filesList.add(AlbumEntry(FileItem(group), ""))
                }
                filesList.add(files[rem])
                rem++
            }
        }
        model.sortedFiles.postValue(filesList)
    }
}
