/*
 * Holds one list row, which is either a real file or a name-only entry. The seven-argument
 * constructor sets status 1 together with the File, path, type, size and modified time. Every
 * other constructor except the empty one sets status 0 and fills only a few fields, leaving the
 * rest at their defaults.
 */
package app.model

import app.util.AppUtils
import java.io.File

class FileItem {
    @JvmField var dateModified : Long = 0L
    @JvmField var fileName : String? = "null"
    @JvmField var file : File = File("")
    @JvmField var status : Int = 1 //1 file / 0 name.
    @JvmField var filePath : String = ""
    @JvmField var selected : Boolean= false
    @JvmField var typeFile : String = "FILE_IMAGE"
    @JvmField var size : Long = 0L
    @JvmField var sizeText : String?= "null"




    constructor(
        file: File,
        selected: Boolean,
        typeFile: String,
        size: Long,
        filePath: String,
        fileName: String,
        modified : Long,
    ) {
        this.file = file
        this.selected = selected
        this.typeFile = typeFile
        this.size = size
        // sizeText is the result of AppUtils.formatDate on the byte size. If that returns null, an
        // empty string is stored instead.
        this.sizeText = AppUtils.formatDate(size)?:""
        this.status = 1
        this.filePath = filePath
        this.fileName = fileName
        this.dateModified =  modified
    }


    /**
     * Keeps every default, including status 1 and typeFile FILE_IMAGE.
     */
    constructor()

    constructor(size : Long, name:String?) {
        this.status = 0
        this.size = size
        this.fileName = name
        // This constructor has no fallback, so sizeText stays null if formatDate returns null.
        this.sizeText = AppUtils.formatDate(size)
        this.typeFile = "FILE_NONE"
    }
    constructor(title:String?,dateModified: Long, id:Int) {
        this.status = 0
        // The !! throws NullPointerException when title is null.
        this.fileName = title!!
        this.dateModified =  dateModified
    }

    constructor(fileName: String) {
        this.status = 0
        this.fileName = fileName
        this.typeFile = "FILE_NONE"
    }

    constructor(name: String?, status: Int) {
        this.status = 0
        this.fileName = name
        this.typeFile = "FILE_NONE"
    }

    constructor(fileName: String, size: Long) {
        this.fileName = fileName
        this.size = size
        this.status = 0
    }




}
