/*
 * Copies a batch of source files into a folder under the app cache directory, one file at a time.
 * While it works it updates the view model's index, destination path and progress flows. Progress
 * is a percentage of all bytes across the whole batch, measured before any copying starts. The
 * shared App.instance.recoveryStopped flag is checked before each file and after each buffer. An
 * out-of-space IOException emits an event and ends the batch, and any other IOException moves on
 * to the next file.
 */
package recovering

import android.content.Context
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.recover.recovering.RecoveringViewModel
import app.log.Logger
import app.util.AppUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class RecoverFileWorker(
    private val context: Context,
    private val viewModel: RecoveringViewModel,
    private val folderName: String,
    private val fileType: String,
    private val paths: List<String>?
) {

    /**
     * Copies each path into cacheDir/folderName, reporting index, target path and byte progress; a
     * set App.instance.recoveryStopped stops the batch.
     */
    suspend fun run() {
        val dstDir = File(context.cacheDir, folderName)
        val size = paths?.size ?: 0
        // A null or empty list returns before any flow is touched, so progress is never set to 100
        // in that case.
        if (size <= 0) return
        var process = 0.0
        var recoveredCount = 0
        // This is the sum of source sizes in bytes, and a missing file counts as 0. For example,
        // sizes 300 and 700 give 1000.0.
        val totalSize = paths?.let { list ->
            (0 until list.size).sumOf {
                File(list[it]).length().toDouble()
            }
        }

        for (i in 0 until size) {
            if (App.instance.recoveryStopped) break
            viewModel.countFlow.value = i

            val file = File(paths?.get(i) ?: "null")
            // Names of 127 or more characters are dropped, so the target name keeps only the
            // timestamp, index and extension.
            val fileName = if (file.name.length >= 127) "" else file.name

            val ext = when (fileType) {
                "doc" -> AppUtils.documentExtension(paths?.get(i))
                "zip" -> AppUtils.archiveExtension(paths?.get(i))
                else -> fileType
            }

            // For example, name "a", millis 5000, index 2 and ext "x" give "a50002x". The index
            // keeps names distinct within the same millisecond.
            val dstFile = File(
                dstDir, StringBuilder().apply {
                    append(fileName)
                    append(System.currentTimeMillis())
                    append(i)
                    append(ext)
                }.toString()
            )

            viewModel.pathFlow.value = dstFile.absolutePath

            if (!dstDir.exists()) {
                dstDir.mkdirs()
            }

            var fis: FileInputStream? = null
            var fos: FileOutputStream? = null
            try {
                fis = FileInputStream(file)
                fos = FileOutputStream(dstFile)

                val buffer = ByteArray(1024)
                var length: Int
                while (fis.read(buffer).also { length = it } != -1) {
                    process += length
                    // process keeps adding across all files, so progress covers the whole batch:
                    // 250 of 1000 bytes reports 25.0.
                    viewModel.progressFlow.value = 100 * (process / totalSize!!)

                    fos.write(buffer, 0, length)
                    Logger.forest.logDebug("jdoe recoveryFile: ")
                    // A stop during a file returns at once and leaves that target partly written.
                    if (App.instance.recoveryStopped) {
                        fis.close()
                        fos.close()
                        return
                    }
                }

                recoveredCount++
                fis.close()
                fos.close()

            } catch (e: IOException) {
                // no space left on the device
                if (e.message?.contains("ENOSPC") == true) {
                    viewModel.eventFlow.emit(true)
                    break
                }
            } finally {
                // These run even after the explicit closes above, and closing a file stream a
                // second time has no effect.
                fis?.close()
                fos?.close()
            }
        }

        // When every source is empty or missing, no bytes are read, so completion is set here
        // instead.
        if (totalSize == 0.0) {
            viewModel.progressFlow.value = 100.0
        }
    }
}
