/*
 * Builds the photo album list: it reads every image path from MediaStore newest first, groups the
 * paths by parent directory and posts the result to model.photoAlbums. Grouping relies on a sort
 * by directory, after which the loop closes a group wherever neighbouring paths change directory.
 * The posted list opens with a new-album placeholder, then holds one Album per directory, carrying
 * the path of the group's first entry as thumbnail and the group's entry count.
 */
package app.filequery

import android.content.Context
import android.provider.MediaStore
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.Album
import app.model.AlbumEntry

class PhotoAlbumLoader(private val model: MainViewModel, private val context: Context) {
    suspend fun load() {
        val albumMap =
            ConcurrentHashMap<String, List<Album>>()
        val temp = ArrayList<Album>()
        val albums = ArrayList<Album>()
        val paths = ArrayList<Album>()
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )
        if (cursor != null) {
            try {
            while (cursor.moveToNext()) {
                val path =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                // The name is the parent directory, or empty if the path has none. The thumbnail
                // holds the full path.
                temp.add(Album(File(path).parent ?: "", path))
            }
            } finally {
                cursor.close()
            }
        }

        // Collections.sort is stable, so each directory keeps the query's newest-first order and
        // its first entry is its most recently modified image.
        Collections.sort(temp, { album, t1 -> File(album.thumbnail).parent.compareTo(File(t1.thumbnail).parent) })

        albums.add(
            Album(
                context.getString(R.string.new_album),
                "null",
                ArrayList<AlbumEntry>()
            )
        )
        if (temp.size == 1) {
            albums.add(Album(temp[0].name, temp[0].thumbnail, 1))
        } else {
            // For example, sorted paths /a/1, /a/2, /b/3 give this trace: at i=0 /a/1 is
            // collected. At i=1 the directory changes and /b/3 is last, so /b is stored as [/b/3]
            // and /a as [/a/1, /a/2].
            for (i in 0 until temp.size - 1) {
                paths.add(temp[i])
                if (File(temp[i].thumbnail).parent != File(temp[i + 1].thumbnail).parent) {
                    if (i + 1 == temp.size - 1) {
                        val shortList: MutableList<Album> = ArrayList()
                        shortList.add(temp[i + 1])
                        albumMap[temp[i + 1].name] = shortList
                    }
                    if (i != temp.size - 1) {
                        val shortList: MutableList<Album> = ArrayList()
                        shortList.addAll(paths)
                        albumMap[temp[i].name] = shortList
                        paths.clear()
                    }
                } else if (i + 1 == temp.size - 1 && File(temp[i].thumbnail).parent == File(temp[i + 1].thumbnail).parent) {
                    val shortList: MutableList<Album> = ArrayList()
                    shortList.addAll(paths)
                    shortList.add(temp[i + 1])
                    albumMap[temp[temp.size - 1].name] = shortList
                }
            }

            // Albums come out in the map's iteration order, not in the sorted order.
            for (key in albumMap.keys) {
                albums.add(Album(key, albumMap[key]!![0].thumbnail, albumMap[key]!!.size))
            }
        }
        withContext(Dispatchers.Main){
            model.photoAlbums.postValue(albums)
        }
    }
}
