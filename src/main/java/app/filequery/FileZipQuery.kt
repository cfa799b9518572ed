/*
 * Scans the external MediaStore files table, newest first, for paths that FileUtils.isArchive
 * accepts and that are visible regular files. Each match is stored as an AlbumEntry with type
 * FILE_ZIPS and an empty album label in the repository's otherFiles list, which is cleared first.
 * The list is then grouped by FileUtils.groupByDate and posted to zipFilesLive.
 */
package app.filequery

import android.content.Context
import android.provider.MediaStore
import app.filebrowser.FileUtils
import app.model.AlbumEntry
import app.model.FileItem
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import java.io.File

class FileZipQuery(private val viewModel: MainViewModel, private val context: Context?) {

    fun query() {
        val unit: List<AlbumEntry>
        val othersFiles = viewModel.repository.otherFiles
        // unit aliases otherFiles rather than copying it, so the clear empties it and later adds
        // show up in it.
        unit = othersFiles
        othersFiles.clear()
        val arrStrClmn = arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DATA)
        val sort = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
        val files = MediaStore.Files.getContentUri("external")
        // A null context throws here, after otherFiles has already been cleared.
        val contentResolver = context!!.contentResolver
        val cursor = contentResolver.query(files, arrStrClmn, null, null, sort)
        val iterator: List<AlbumEntry>
        if (cursor != null) {
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val name = cursor.getString(cursor.getColumnIndex(arrStrClmn[1]))
                    if (name != null) {
                        if (FileUtils.isArchive(name)) {
                            val file = File(name)
                            if (file.isFile && !file.isHidden) {
                                othersFiles.add(AlbumEntry(FileItem(file, false, "FILE_ZIPS",
                                    file.lastModified() / 1000, name, file.name, file.length()), ""))
                            }
                        }
                    }
                }
            }
            cursor.close()
            iterator = FileUtils.groupByDate(context, unit)
        } else {
            // Without a cursor, the cleared and now empty list is posted without grouping.
            iterator = unit
        }
        viewModel.zipFilesLive.postValue(iterator)
    }
}
