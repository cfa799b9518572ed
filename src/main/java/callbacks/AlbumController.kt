package callbacks

import adapter.FileAdapter
import com.sollelor.fileminer.recovery.ui.main.album_fragment.AlbumFragment

/**
 * The album grid's listener: it carries the album screen the grid's clicks act on, and hears when
 * a row is selected (status 1) or unselected.
 */
abstract class AlbumController(@JvmField val fragment: AlbumFragment) : FileAdapter.ItemListener {
    val albumFragment: AlbumFragment get() = fragment

    abstract fun onActionStatus(status: Int, size: Int)
}
