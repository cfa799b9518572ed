package app.model

/**
 * file may be null. selected always starts false and is not a constructor parameter.
 */
class AlbumEntry(val file: FileItem?, val albumName: String) {
    var selected: Boolean = false
}
