/*
 * Moves a list of files into one folder, reporting through MainViewModel which file is in
 * progress, its target path and a byte-based percentage of the whole batch. Each source is
 * streamed to its target in 1024-byte blocks, announced to the media scanner and then deleted.
 * App.instance.exportStopped is checked before each file and after each block, so setting it stops
 * the batch within one block. A write error ends the batch and raises storageFull when the message
 * shows the disk is full.
 */
package app.filequery

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import app.log.Logger
import app.util.AppUtils
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.Callable

class CopyFilesTask(val model: MainViewModel, val paths: ArrayList<String>, val context: Context, val type: String, val folder: String) :
        Callable<Boolean> {

    val mode: Int = 1

    @Throws(Exception::class)
    override fun call(): Boolean {
        // The total byte count of all paths is the base for the percentage, and a missing file
        // adds 0. For sources of 300 and 700 bytes the total is 1000, so after 512 bytes the
        // progress is 51.
        val size = if (paths.size > 0) {
            var tm = 0.0
            for (i in paths.indices) {
                val repFile = File(paths[i])
                tm += repFile.length().toDouble()
            }
            tm
        } else {
            // An empty list uses 1.0 only to avoid dividing by zero; no file is copied then.
            1.0
        }
        val len = paths.size
        var rem = 0
        var count = 0.0
        val progressFlag = model.progressEvent
        // Once exportStopped becomes true, no further file is started.
        loop@ while (rem < len && !App.instance.exportStopped) {
            model.pendingFlag = true
            model.copyIndex.postValue(rem + 1)
            when (type) {
                "doc" -> {
                    AppUtils.documentExtension(paths[rem])
                }

                "zip" -> {
                    AppUtils.archiveExtension(paths[rem])
                }
            }
            val fileFrom = File(paths[rem])
            if (fileFrom.exists()) {
                var init: InputStream? = null
                var dir: File? = null
                try {
                    init = FileInputStream(fileFrom)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    rem++
                    continue@loop
                }
                // mode is 1, so the target directory is folder itself, whatever the type.
                if (mode == 0) {
                    if (type == ".jpg") {
                        dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + folder)
                    } else if (type == ".mp4") {
                        dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + "/" + folder)
                    } else if (type.endsWith(".mp3") || type == "doc" || type == "zip") {
                        val externalStorage = Environment.getExternalStorageDirectory().absolutePath + "/" + folder
                        dir = File(externalStorage)
                    }
                } else {
                    dir = File("$folder/")
                }
                if (!dir!!.exists()) {
                    if (dir.mkdirs()) {
                        Logger.forest.logDebug("")
                    }
                }
                // Keep only the file name; for hidden entries also drop the leading dot
                var subDirIndex = paths[rem].lastIndexOf("/")
                // For /a/.c.jpg both indexes are 2, so the cut moves to 3 and the name is c.jpg;
                // for /a/.b/c.jpg the last slash comes later, so the name is still c.jpg.
                if (paths[rem].contains("/.") && paths[rem].lastIndexOf("/.") == subDirIndex) {
                    subDirIndex = paths[rem].lastIndexOf("/.") + 1
                }
                val fileToPath = dir.absolutePath + File.separator + paths[rem].substring(subDirIndex + 1)
                var fileTo: File? = null
                fileTo = File(fileToPath)
                // A failed create is only logged; opening the output stream below tries again and
                // falls into the IOException path if the target cannot be written.
                try {
                    fileTo.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                model.copyingPath.postValue(fileTo.absolutePath)
                var out: OutputStream? = null
                try {
                    out = FileOutputStream(fileTo)
                    val buf = ByteArray(1024)
                    var len0 = 0
                    while (init!!.read(buf).also { len0 = it } > 0) {
                        count += len0
                        // count runs across all files, so the percentage covers the whole batch;
                        // it can pass 100 if sources grew after the total was taken.
                        var percent = (count / size * 100).toInt()
                        if (percent < 0) percent *= -1
                        progressFlag.postValue(percent)
                        Logger.forest.logDebug("jdoe transferFileFromDirToInternal: ")
                        // If exportStopped turns true mid-copy, both streams close and the task
                        // returns at once. The partial target is left and the source is not
                        // deleted.
                        if (App.instance.exportStopped) {
                            init!!.close()
                            out.close()
                            return true
                        } else out.write(buf, 0, len0)
                    }
                    out.close()
                    init!!.close()
                } catch (e: IOException) {
                    try { out?.close() } catch (ignored: IOException) { }
                    try { init?.close() } catch (ignored: IOException) { }
                    // A full disk is recognised only by ENOSPC in the message; any IOException
                    // stops the remaining files, leaves the current source in place, and the task
                    // still returns true.
                    if (e.message != null && e.message!!.contains("ENOSPC")) {
                        model.storageFull.postValue(true)
                    }
                    e.printStackTrace()
                    break@loop
                }
                // Reached only after a full copy, so the media scanner is told only about complete
                // targets.
                context.sendBroadcast(
                        Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(fileTo)
                        )
                )
                try {
                    // Deleting the source makes this a move; a failed delete returns false and is
                    // ignored.
                    File(paths[rem]).delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            rem++
        }
        // Only non-empty paths that total 0 bytes, such as all missing, post 100 here; otherwise
        // the last block's percentage stands.
        if (size == 0.0)
            progressFlag.postValue(100)

        return true
    }
}
