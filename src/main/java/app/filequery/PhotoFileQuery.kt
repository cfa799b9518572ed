/*
 * Queries the MediaStore image table, newest modification first, and turns each visible regular
 * file into an album-tagged entry. The entries go into the repository list named videoFiles. A
 * copy of them goes into the list named audioFiles, and the date-grouped result is posted to
 * imageFilesLive. When refreshAll is set, album groups are built from that copy and posted as
 * well.
 */
package app.filequery

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.filebrowser.FileUtils
import app.model.AlbumEntry
import app.model.FileItem
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import java.io.File

class PhotoFileQuery(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val refreshAll: Boolean
) {

    fun load() {
        val repo     = viewModel.repository
        val allImages = repo.videoFiles
        allImages.clear()
        // newImages is the same list object as allImages, so the loop's additions are what get
        // copied and grouped. A null cursor leaves it as the cleared list, and it is posted empty.
        var newImages: List<AlbumEntry> = allImages

        val audios = repo.audioFiles
        audios.clear()

        val projection = arrayOf(
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media._ID
        )

        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )

        if (cursor != null) {
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    // Rows with no DATA path, paths that are not regular files, and hidden files
                    // are skipped.
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) ?: continue
                    val file = File(path)
                    if (!file.isFile || file.isHidden) continue

                    val albumName = if (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) != null) {
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                    } else "None Album"

                    val fileItem = FileItem(
                        file, false, "FILE_IMAGE",
                        file.lastModified() / 1000,
                        path, file.name, file.length()
                    )
                    allImages.add(AlbumEntry(fileItem, albumName))
                }
            }
            cursor.close()

            audios.addAll(newImages)
            newImages = FileUtils.groupByDate(context, newImages)
        }

        if (refreshAll) {
            viewModel.albumPhotosLive.postValue(viewModel.buildAlbumGroups(
                viewModel.repository.audioFiles as MutableList<AlbumEntry>))
        }

        viewModel.imageFilesLive.postValue(newImages)
    }
}
