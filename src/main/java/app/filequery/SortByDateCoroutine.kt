/*
 * Sorts album entries by date with DateComparator, then posts to sortedFiles a flat list where a
 * header entry opens each run of equal sizeText values, labelled Today or Yesterday when that text
 * matches today's or yesterday's formatted date. The passed list itself is reordered. An empty
 * input posts an empty list.
 */
package app.filequery

import android.content.Context
import app.filebrowser.DateComparator
import app.model.AlbumEntry
import app.model.FileItem
import app.util.AppUtils
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import java.util.Collections
import java.util.Date

class SortByDateCoroutine(
    private val model: MainViewModel,
    private val context: Context,
    private val files: List<AlbumEntry>,
    private val ascending: Boolean
) {

    fun sortByDate() {
        val filesList = ArrayList<AlbumEntry>()

        Collections.sort(files, DateComparator(ascending))

        if (files.isNotEmpty()) {
            var rem = 0
            // The first group's header is added before the loop, so at index 0 the values match
            // and no second header appears; for texts A, A, B the result is header A, two entries,
            // header B, one entry.
            var size = files[0].file.size
            var group = files[0].file.sizeText
            val today = AppUtils.formatDate(Date().time / 1000L)
            // Yesterday is now minus 86,400,000 ms, one day; both times are passed to formatDate
            // in seconds.
            val yesterday = AppUtils.formatDate((Date().time - 86400000L) / 1000L)
            when (group) {
                today -> {
                    filesList.add(AlbumEntry(FileItem(context.resources.getString(R.string.today), size), ""))
                }

                yesterday -> {
                    filesList.add(AlbumEntry(FileItem(context.resources.getString(R.string.yesterday), size), ""))
                }

                else -> {
                    filesList.add(AlbumEntry(FileItem(group ?: "", size), ""))
                }
            }
            // Insert a header entry each time the date group changes
            while (rem < files.size) {
                if (files[rem].file.sizeText != group) {
                    group = files[rem].file.sizeText
                    size = files[rem].file.size
                    val label = when (group) {
                        today -> context.resources.getString(R.string.today)
                        yesterday -> context.resources.getString(R.string.yesterday)
                        else -> group ?: ""
                    }
                    filesList.add(AlbumEntry(FileItem(label, size), ""))
                }
                filesList.add(files[rem])
                rem++
            }
        }
        model.sortedFiles.postValue(filesList)
    }
}
