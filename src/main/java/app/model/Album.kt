/*
 * Holds an album's name, thumbnail path, entry list and count. Each constructor sets the name and
 * thumbnail, plus either the entries or the count, and leaves the other field at its default.
 */
package app.model

import java.io.File

class Album {
    var name :String = ""
    var thumbnail :String = ""
    var entries : MutableList<AlbumEntry> = ArrayList()
    /**
     * Only the second constructor sets count, so in all other cases it stays 0. It is never
     * derived from entries.
     */
    var count : Int = 0

    constructor(name: String, imgThumb: String, entries: ArrayList<AlbumEntry>) {
        this.name = name
        this.thumbnail = imgThumb
        this.entries = entries

    }
    constructor(name: String, imgThumb: String, count: Int) {
        this.name = name
        this.thumbnail = imgThumb
        this.count = count
    }

    constructor(folderName: String, pathImg: String) {
        this.name = folderName
        this.thumbnail = pathImg
        val parentPath: String = File(pathImg).parent as String
    }
}
