package adapter

import app.model.AlbumEntry

/**
 * Receives a tap on a grid tile, with its position and entry (ItemClickListener2 type 1).
 */
interface FileSelectHandler {
    fun onItemClick(position: Int, item: AlbumEntry)
}
