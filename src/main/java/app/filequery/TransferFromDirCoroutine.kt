package app.filequery

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import app.callback.ResultCallback
import app.filebrowser.FileUtils
import app.log.Logger
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Copies each file into a public folder, then deletes the sources and reloads the matching list.
 */
class TransferFromDirCoroutine(
    private val viewModel: MainViewModel,
    private val paths: ArrayList<String>,
    private val context: Context,
    private val mode: Int
) {
    fun run() {
        val resultCallback: ResultCallback = TransferFromDirCallback(mode, viewModel, context)
        val copiedPaths = ArrayList<String>()
        for (path in paths) {
            // When this flag is set, the remaining paths are skipped and no source is deleted.
            if (App.transferFromVaultStopped) break
            val file = File(path)
            var fi: FileInputStream? = null
            try {
                fi = FileInputStream(file)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                continue
            }
            // Mode 0 uses Pictures, 1 Movies, 2 Music and 3 Documents. Any other value uses
            // Downloads.
            var dirType = Environment.DIRECTORY_DOWNLOADS
            when (mode) {
                0 -> dirType = Environment.DIRECTORY_PICTURES
                1 -> dirType = Environment.DIRECTORY_MOVIES
                2 -> dirType = Environment.DIRECTORY_MUSIC
                3 -> dirType = Environment.DIRECTORY_DOCUMENTS
            }
            val dir =
                File(Environment.getExternalStoragePublicDirectory(dirType).toString() + "/RecoveryFile")
            if (!dir.exists()) {
                if (dir.mkdirs()) {
                    Logger.forest.logDebug("")
                }
            }
            val name = path.substring(path.lastIndexOf("/") + 1)
            var f = File(dir, name)
            // A taken name gets a free one, x(1).jpg, x(2).jpg, ..., as TransferToDirCoroutine picks.
            val dot = name.lastIndexOf('.').let { if (it > 0) it else name.length }
            var count = 1
            while (f.exists()) {
                f = File(dir, "${name.substring(0, dot)}($count)${name.substring(dot)}")
                count++
            }
            try {
                f.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (f.exists()) {
                f.delete()
            }
            var fo: FileOutputStream? = null
            try {
                fo =
                    FileOutputStream(f)
                // The copy runs in 1024-byte chunks.
                val buf = ByteArray(1024)
                var len: Int
                while (fi!!.read(buf).also { len = it } > 0) {
                    fo.write(buf, 0, len)
                    // the flag stops the transfer part-way, without scanning or deleting
                    if (App.transferFromVaultStopped) {
                        fo.close()
                        fi.close()
                        return
                    }
                }
                fo.close()
                fi.close()
                copiedPaths.add(path)
            } catch (e: IOException) {
                e.printStackTrace()
                runCatching { fo?.close() }
                runCatching { fi?.close() }
            } finally {
                // The source's media entry is removed only once its copy has completed.
                if (!App.transferFromVaultStopped && path in copiedPaths) {
                    FileUtils.removeFromMediaStore(context.contentResolver, file)
                }
            }
            // This asks the media scanner to index the new copy.
            val scanFileIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            scanFileIntent.data = Uri.fromFile(f)
            context.sendBroadcast(scanFileIntent)
        }
        // Copied sources are deleted only after the loop finishes with the flag unset.
        if (!App.transferFromVaultStopped) {
            FileUtils.deleteFiles(copiedPaths, resultCallback)
        }
    }
}
