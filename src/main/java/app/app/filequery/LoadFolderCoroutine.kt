/*
 * Lists the visible subdirectories of the external storage root as Album entries with empty file
 * lists, after a placeholder entry. It then publishes the result to the view model's
 * albumFilesLive on the main dispatcher.
 */
package app.filequery

import android.content.Context
import android.os.Environment
import com.sollelor.fileminer.R
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.Album

class LoadFolderCoroutine(private val viewModel: MainViewModel, private val context: Context) {

    internal suspend fun run() {
        val dir = Environment.getExternalStorageDirectory()
        val files = dir.listFiles()

        // First entry is the "new folder" placeholder
        val albums: MutableList<Album> = mutableListOf()
        albums.add(Album(context.getString(R.string.new_folder), "null", ArrayList()))

        // listFiles returns null when the directory cannot be read, and in that case the
        // placeholder is published alone.
        if (files != null && files.isNotEmpty()) {
            for (file in files)
                if (file.isDirectory && !file.isHidden)
                    albums.add(Album(file.name, file.absolutePath, ArrayList()))
        }

        withContext(Dispatchers.Main){
            viewModel.albumFilesLive.postValue(albums)
        }
    }
}
