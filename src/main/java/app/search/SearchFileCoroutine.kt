package app.search

import com.sollelor.fileminer.recovery.ui.main.search.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.Logger
import app.model.FileItem
import java.util.Collections
import java.util.Locale

class SearchFileCoroutine(
    private val viewModel: SearchViewModel,
    private val files: List<FileItem>,
    private val keyword: String
) {
    suspend operator fun invoke() {
        val filterList: MutableList<FileItem> = ArrayList()
        Collections.sort(
            filterList,
            object : Comparator<FileItem> {
                override fun compare(o1: FileItem, o2: FileItem): Int {
                    return o1.fileName!!.lowercase(Locale.ROOT)
                        .compareTo(o2.fileName!!.lowercase(Locale.ROOT))
                }
            })
        var start = 0
        // With no files, end is -1, the loop does not run, and an empty list is emitted.
        var end = files.size - 1
        // start, end and mid do not affect which files are kept
        for (i in 0..end) {
            val mid = (start + end) / 2
            // Path and keyword are both lowercased. It is a substring match on the whole path,
            // including directory names. Matches keep the order of files.
            if (files[i].filePath.lowercase(Locale.ROOT).contains(keyword.lowercase(Locale.ROOT))) {
                filterList.add(files[i])
            } else if (!files[i].filePath.lowercase(Locale.ROOT).contains(keyword.lowercase(Locale.ROOT))
            ) {
                end = mid - 1
                start = mid + 1
            }
        }
        Logger.forest.logDebug("tomB searchFile: " + filterList.size)
        // This is emitted on Main, although the caller launches on IO.
        withContext(Dispatchers.Main) {
            viewModel.repository.emit(filterList)
        }
    }
}
