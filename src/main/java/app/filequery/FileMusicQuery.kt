/*
 * Loads each visible regular audio file from MediaStore, newest first, into the repository's
 * archiveFiles list, labelling each entry with its parent folder's name. The entries are then
 * copied into apkFiles, grouped via FileUtils.groupByDate and posted to audioFilesLive. When
 * isDatabaseEmpty is set, apkFiles also feeds album groups for albumListLive.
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

class FileMusicQuery(
    private val viewModel: MainViewModel,
    private val context: Context?,
    private val isDatabaseEmpty: Boolean
) {

    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.forest.logDebug(throwable.stackTraceToString())
    }

    fun query() {
        val unit: List<AlbumEntry>

        var iterator: List<AlbumEntry> = emptyList()
        val musicFiles = viewModel.repository.archiveFiles
        unit = musicFiles
        iterator = unit
        // unit and iterator refer to this same list, so clearing it empties both; with a null
        // cursor, this empty list is what gets posted.
        musicFiles.clear()
        val audioList = viewModel.repository.apkFiles
        audioList.clear()
        val projection = arrayOf(
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DURATION
        )
        val crit = null
        val sortOrder = MediaStore.Audio.Media.DATE_MODIFIED + " DESC"
        val contentResolver = context!!.contentResolver
        val media = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val audioCursor = contentResolver.query(media, projection, crit, null, sortOrder)
        if (audioCursor != null) {
            if (audioCursor.count > 0) {
                while (audioCursor.moveToNext()) {
                    val data =
                        audioCursor.getString(audioCursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                    if (data != null) {
                        // This loop runs at most once: it breaks without adding for a missing or
                        // hidden file, or breaks after adding one entry.
                        mMediaFormat@ while (true) {
                            val file = File(data)
                            if (!(file.isFile && !file.isHidden)) {
                                break
                            }
                            // The album label is the parent directory name, so /sdcard/Music/a.mp3
                            // gives Music; a path with no parent throws from the !!.
                            musicFiles.add(
                                AlbumEntry(FileItem(
                                    file, false, "FILE_AUDIO", file.lastModified() / 1000,
                                    data, file.name, file.length()
                                ), File(data).parentFile!!.name)
                            )

                            break@mMediaFormat
                        }
                    }
                }
            }
            audioCursor.close()
            // apkFiles must be filled before the album groups below are built from it.
            audioList.addAll(unit)
            iterator = FileUtils.groupByDate(context, unit)
        }
        if (isDatabaseEmpty) {
            viewModel.albumListLive.postValue(viewModel.buildAlbumGroups(viewModel.repository.apkFiles))
        }
        viewModel.audioFilesLive.postValue(iterator)
    }
}
