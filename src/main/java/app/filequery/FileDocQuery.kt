/*
 * Scans the external MediaStore files table, newest modification first, for paths that
 * FileUtils.isDocument accepts and that are visible regular files. Each match is wrapped in an
 * AlbumEntry with an empty album label. The entries go into the repository's imageFiles list,
 * which is emptied first, and that list is then grouped by FileUtils.groupByDate and posted to
 * documentFilesLive.
 */
package app.filequery

import android.content.Context
import android.provider.MediaStore
import app.filebrowser.FileUtils
import app.log.Logger
import app.model.AlbumEntry
import app.model.FileItem
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import java.io.File

class FileDocQuery(private val viewModel: MainViewModel, private val context: Context?) {

    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.forest.logDebug(throwable.stackTraceToString())
    }

    fun query() {
        val unit: List<AlbumEntry>
        val documentFiles = viewModel.repository.imageFiles
        // unit is the same list object as imageFiles, not a copy, so after the clear it holds
        // exactly the entries added below.
        unit = documentFiles
        documentFiles.clear()
        val arrStrClmn = arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DATA)
        val sort = "${MediaStore.Files.FileColumns.DATE_MODIFIED} " + "DESC"
        val files = MediaStore.Files.getContentUri("external")
        // A null context throws here, after imageFiles has already been cleared.
        val cursor = context!!.contentResolver.query(files, arrStrClmn, null, null, sort)
        val iterator: List<AlbumEntry>
        if (cursor != null) {
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val indexName = cursor.getColumnIndex(arrStrClmn[1])
                    val name = cursor.getString(indexName)
                    if (name != null) {
                        if (FileUtils.isDocument(name)) {
                            val file = File(name)
                            if (file.isFile && !file.isHidden) {
                                // lastModified gives milliseconds, and dividing by 1000 stores
                                // seconds, so 12,345 ms becomes 12.
                                documentFiles.add(AlbumEntry(FileItem(file, false, "FILE_DOC",
                                    file.lastModified() / 1000, name, file.name, file.length()), ""))
                            }
                        }
                    }
                }
            }
            cursor.close()
            iterator = FileUtils.groupByDate(context, unit)
        } else {
            // With no cursor, the cleared and now empty list is posted without grouping.
            iterator = unit
        }
        viewModel.documentFilesLive.postValue(iterator)
    }
}
