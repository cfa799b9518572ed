/*
 * Loads each visible regular video file from MediaStore, newest first, into the repository's
 * recentFiles list, labelling each entry with its bucket display name. After the scan, the entries
 * are copied into documentFiles, grouped via FileUtils.groupByDate and posted to videoFilesLive.
 * When isDatabaseEmpty is set, documentFiles also feeds album groups for albumListLive.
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

class FileVideoQuery(
    private val viewModel: MainViewModel,
    private val context: Context?,
    private val isDatabaseEmpty: Boolean
) {

    /**
     * Logs the stack trace of any uncaught throwable when callers install this handler in a
     * coroutine context.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.forest.logDebug(throwable.stackTraceToString())
    }

    fun query() {
        val unit: List<AlbumEntry>
        val videoFiles = viewModel.repository.recentFiles
        unit = videoFiles
        // unit and iterator alias recentFiles, so after the clear they hold only the entries added
        // below; with a null cursor, the empty list is posted without grouping.
        var iterator: List<AlbumEntry> = unit
        videoFiles.clear()
        val documentFiles = viewModel.repository.documentFiles
        documentFiles.clear()
        val projection = arrayOf(
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media._ID
        )
        val crit = null
        val sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " DESC"
        val contentResolver = context!!.contentResolver
        val media = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val videoCursor = contentResolver.query(media, projection, crit, null, sortOrder)
        if (videoCursor != null) {
            if (videoCursor.count > 0) {
                while (videoCursor.moveToNext()) {
                    val data =
                        videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATA))
                    if (data != null) {
                        val file = File(data)
                        if (file.isFile && !file.isHidden) {
                            // A null bucket name falls back to the label None Album.
                            val albumName =
                                if (videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)) != null) {
                                    videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))
                                } else {
                                    "None Album"
                                }
                            val item = AlbumEntry(FileItem(
                                file, false, "FILE_VIDEO", file.lastModified() / 1000,
                                data, file.name, file.length()
                            ), albumName)
                            // An unreadable duration ends the whole scan
                            try {
                                // The value read here is discarded; only whether reading it throws
                                // matters.
                                videoCursor.getLong(videoCursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                            } catch (e: Exception) {
                                break
                            }
                            // Because the add comes after the duration check, the failing row and
                            // every row after it are left out; for example, a failure on the third
                            // row keeps two entries.
                            videoFiles.add(item)
                        }
                    }
                }
            }
            videoCursor.close()
            // documentFiles is filled before the album groups for albumListLive are built from it.
            documentFiles.addAll(unit)
            iterator = FileUtils.groupByDate(context, unit)
        }
        if (isDatabaseEmpty) {
            viewModel.albumListLive.postValue(viewModel.buildAlbumGroups(viewModel.repository.documentFiles))
        }
        viewModel.videoFilesLive.postValue(iterator)
    }
}
