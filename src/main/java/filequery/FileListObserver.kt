package filequery

import androidx.lifecycle.Observer
import app.model.FileItem
import com.sollelor.fileminer.recovery.ui.main.MainActivity

/**
 * Observer of a file list; mode decides what target is.
 * Mode 0: MainActivity keeps the list as its search results, the copy onSaveInstanceState saves.
 */
class FileListObserver(val target: Any, val mode: Int) : Observer<List<FileItem>?> {
    override fun onChanged(value: List<FileItem>?) {
        if (value == null) return
        when (mode) {
            0 -> {
                val activity = target as MainActivity
                activity.searchResults.clear()
                activity.searchResults.addAll(value)
            }
        }
    }
}
