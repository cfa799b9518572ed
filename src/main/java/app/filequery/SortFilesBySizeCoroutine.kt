/*
 * Sorts album entries with SizeComparator and builds a new list where a titled header entry comes
 * before the first entry of each of three bands. Each entry's band is chosen by comparing its
 * file.dateModified value against two fixed thresholds. One flag per band keeps that band to at
 * most one header. The result is posted to viewModel.sortedFiles.
 */
package app.filequery

import android.content.Context
import app.filebrowser.SizeComparator
import app.model.AlbumEntry
import app.model.FileItem
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import java.util.ArrayList
import java.util.Collections

class SortFilesBySizeCoroutine(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val files: MutableList<AlbumEntry>,
    private val ascending: Boolean
) {
    fun run() {
        // An empty input posts an empty list, with no headers.
        val newFiles: MutableList<AlbumEntry> = ArrayList()
        if (files.isNotEmpty()) {
            // Collections.sort reorders the caller's list in place, so the list that was passed in
            // is changed as well.
            Collections.sort(files, SizeComparator(ascending))
            // a header entry goes before the first file of each size group
            var largeAdded = false
            var mediumAdded = false
            var smallAdded = false
            for (i in files.indices) {
                // For example, 20000000 is below 104857600 but at least 10485760, so it takes the
                // middle branch. Anything below 10485760, including 0 or negatives, takes the last
                // branch.
                val size = files[i].file.dateModified
                if (size >= 104857600L) {
                    if (!largeAdded) {
                        // The header is a FileItem carrying the band's title string and the
                        // current value, wrapped in an AlbumEntry whose second argument is empty.
                        val headerItem = FileItem(
                            context.resources.getString(R.string.title_large_file),
                            size,
                            0
                        )
                        val entry = AlbumEntry(headerItem, "")
                        newFiles.add(entry)
                        largeAdded = true
                    }
                } else if (size >= 10485760L) {
                    if (!mediumAdded) {
                        val headerItem = FileItem(
                            context.resources.getString(R.string.title_medium_file),
                            size,
                            0
                        )
                        val entry = AlbumEntry(headerItem, "")
                        newFiles.add(entry)
                        mediumAdded = true
                    }
                } else {
                    if (!smallAdded) {
                        val headerItem = FileItem(
                            context.resources.getString(R.string.title_small_file),
                            size,
                            0
                        )
                        val entry = AlbumEntry(headerItem, "")
                        newFiles.add(entry)
                        smallAdded = true
                    }
                }
                // Every input entry is kept and only headers are added, so n entries give between
                // n+1 and n+3 output items.
                newFiles.add(files[i])
            }
        }
        // Posts even when the input is empty, so each call delivers a list.
        viewModel.sortedFiles.postValue(newFiles)
    }
}
