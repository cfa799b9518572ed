package app.model

/**
 * selected always starts false and is not a constructor parameter.
 */
class AlbumEntry(@JvmField val file: FileItem, @JvmField val albumName: String) {
    @JvmField var selected: Boolean = false
}
