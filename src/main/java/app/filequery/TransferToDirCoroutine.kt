/*
 * Copies each path into the app's files directory under a name not yet in use. Once a copy
 * completes, it removes the source's media entry. At the end it deletes the copied sources through
 * FileUtils, with a TransferToDirCallback that reloads the list for mode.
 * App.transferToVaultStopped is checked before each file and after each buffer. A stop mid-copy
 * deletes the partial file, and any stop leaves every source on disk.
 */
package app.filequery

import android.content.Context
import app.callback.ResultCallback
import app.filebrowser.FileUtils
import app.log.Logger
import app.util.AppUtils
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class TransferToDirCoroutine(
    private val viewModel: MainViewModel,
    private val paths: ArrayList<String>,
    private val context: Context,
    private val mode: Int
) {
    fun run() {
        val resultCallback: ResultCallback = TransferToDirCallback(mode, viewModel, context)
        val copiedPaths = ArrayList<String>()
        for (path in paths) {
            if (App.transferToVaultStopped) break
            val file = File(path)
            var fi: FileInputStream? = null
            try {
                fi = FileInputStream(file)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                continue
            }
            // Targets context.filesDir; unlike the from-dir transfer, no media scan broadcast
            // follows the copy.
            val dir = context.filesDir
            if (!dir.exists()) {
                if (dir.mkdirs()) {
                    Logger.forest.logDebug("")
                }
            }
            var filePath = dir.absolutePath + File.separator + path.substring(path.lastIndexOf("/") + 1)
            val sdf = AppUtils.DATE_TIME_FORMAT
            // A dot counts only when it comes after the last separator. For
            // /data/user/0/com.x/files/notes the dot in com.x is ignored, the extension is empty,
            // and copies become notes(1), notes(2). For photo.jpg they become photo(1).jpg, then
            // photo(2).jpg.
            val dot = filePath.lastIndexOf(".").let { if (it > filePath.lastIndexOf(File.separator)) it else filePath.length }
            val extension = filePath.substring(dot)
            val temp = filePath.substring(0, dot)
            var f = File(filePath)
            var count = 1
            // pick a name that is not taken yet: name(1).ext, name(2).ext, ...
            while (f.exists()) {
                filePath = "$temp($count)$extension"
                f = File(filePath)
                count++
            }
            try {
                f.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The empty file from createNewFile is removed again; FileOutputStream below creates
            // it anew.
            if (f.exists()) {
                f.delete()
            }
            var fo: FileOutputStream? = null
            try {
                fo =
                    FileOutputStream(f)
                val buf = ByteArray(1024)
                var len: Int
                while (fi!!.read(buf).also { len = it } > 0) {
                    fo.write(buf, 0, len)
                    // the flag stops the transfer part-way and drops the partial copy
                    if (App.transferToVaultStopped) {
                        fo.close()
                        fi.close()
                        f.delete()
                        return
                    }
                }
                fo.close()
                fi.close()
                copiedPaths.add(path)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                fo?.close()
                fi?.close()
                // The source's media entry is removed only once its copy has completed.
                if (!App.transferToVaultStopped && path in copiedPaths) {
                    FileUtils.removeFromMediaStore(context.contentResolver, file)
                }
            }
        }
        // Deletion runs once for all recorded paths, and only if no stop was requested; the
        // callback then reloads the list for mode.
        if (!App.transferToVaultStopped) {
            FileUtils.deleteFiles(copiedPaths, resultCallback)
        }
    }
}
