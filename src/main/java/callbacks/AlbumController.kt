package callbacks

import adapter.FileAdapter
import app.model.Album
import com.sollelor.fileminer.recovery.ui.main.album_fragment.AlbumFragment

/**
 * The album grid's click target (FileAdapter.listener): the screen that owns the grid, and the
 * export into the album that was picked.
 */
interface AlbumController : FileAdapter.ItemListener {
    val fragment: AlbumFragment

    fun openAlbum(album: Album)
}
