package album

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.album_fragment.AlbumViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Callable

/**
 * Moves the chosen files into an album folder for the album screen. Type 1 takes folder as the
 * target path itself; type 0 puts it under Pictures (".jpg"), Movies (".mp4") or the storage root.
 * It posts the file number (progress), the percentage of bytes moved (count) and the target path
 * (title), and stops once App.instance.exportStopped (the stop flag) is set.
 */
class AlbumLoader(
    private val viewModel: AlbumViewModel,
    private val paths: ArrayList<String>,
    private val context: Context,
    private val extension: String,
    private val folder: String,
    private val type: Int
) : Callable<Boolean> {

    override fun call(): Boolean {
        viewModel.loading = true
        if (paths.isEmpty()) {
            viewModel.showEmpty.postValue(true)
            return false
        }
        val dir = if (type == 0) {
            when (extension) {
                ".jpg" -> File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder)
                ".mp4" -> File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), folder)
                else -> File(Environment.getExternalStorageDirectory(), folder)
            }
        } else {
            File(folder)
        }
        if (!dir.exists()) dir.mkdirs()
        val total = paths.sumOf { File(it).length() }.toDouble()
        var moved = 0L
        for ((index, path) in paths.withIndex()) {
            if (App.instance.exportStopped) break
            viewModel.progress.postValue(index + 1)
            val source = File(path)
            if (!source.exists()) continue
            // A hidden source loses its leading dot: "/a/.x.jpg" becomes "x.jpg".
            val name = source.name.removePrefix(".")
            var target = File(dir, name)
            // A taken name gets a free one, x(1).jpg, x(2).jpg, ..., as TransferToDirCoroutine picks.
            val dot = name.lastIndexOf('.').let { if (it > 0) it else name.length }
            var count = 1
            while (target.exists()) {
                target = File(dir, "${name.substring(0, dot)}($count)${name.substring(dot)}")
                count++
            }
            viewModel.title.postValue(target.absolutePath)
            try {
                FileInputStream(source).use { input ->
                    FileOutputStream(target).use { output ->
                        val buf = ByteArray(1024)
                        var len = input.read(buf)
                        while (len > 0) {
                            // Stopping mid-file leaves the partial copy and keeps the source.
                            if (App.instance.exportStopped) return true
                            output.write(buf, 0, len)
                            moved += len
                            if (total > 0) viewModel.count.postValue((moved / total * 100).toInt())
                            len = input.read(buf)
                        }
                    }
                }
            } catch (e: IOException) {
                // A failed write (such as a full disk) ends the batch.
                e.printStackTrace()
                break
            }
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)))
            source.delete()
        }
        if (total == 0.0) viewModel.count.postValue(100)
        return true
    }
}
