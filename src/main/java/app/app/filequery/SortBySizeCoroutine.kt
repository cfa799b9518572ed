/*
 * Groups a file list by size through the view model, then writes the result to one of ten
 * view-model flows picked by stage and sort code. The grouping runs in the caller's coroutine
 * context, and only the assignment switches to the main dispatcher.
 */
package app.filequery

import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.FileItem

class SortBySizeCoroutine(private val sortCode: Int, private val viewModel: MainViewModel, private val files: List<FileItem>, private val ascending: Boolean, private val stage: Int) {
    internal suspend fun run() {
        // 1 for sort codes 5, 6, 8 and 9, otherwise 0
        val type = if (sortCode == 6 || sortCode == 5 || sortCode == 8 || sortCode == 9) 1 else 0
        // Code 7, the document group code below, yields type 0 here, while codes 5, 6, 8 and 9
        // yield 1.
        val list = viewModel.groupBySize(files, ascending, type)
        // When stage is outside 0 to 4, no branch matches and the grouped list is dropped without
        // any write.
        withContext(Dispatchers.Main) {
            // Each stage has two target flows, chosen by the sort code
            when (stage) {
                // Only code 6 targets imagesGroupState; every other code, including codes meant for other
                // stages, lands in imageAlbumsLive.
                0 -> if (sortCode == 6) {
                    viewModel.imagesGroupState.value = list
                } else {
                    viewModel.imageAlbumsLive.value = list
                }
                // Stages 1 to 4 follow the same fallback: any code other than the stage's own
                // group code goes to the albums flow.
                1 -> if (sortCode == 5) {
                    viewModel.videosGroupState.value = list
                } else {
                    viewModel.videoAlbumsLive.value = list
                }
                2 -> if (sortCode == 7) {
                    viewModel.documentsGroupState.value = list
                } else {
                    viewModel.documentAlbumsLive.value = list
                }
                3 -> if (sortCode == 8) {
                    viewModel.audiosGroupState.value = list
                } else {
                    viewModel.audioAlbumsLive.value = list
                }
                4 -> if (sortCode == 9) {
                    viewModel.zipsGroupState.value = list
                } else {
                    viewModel.zipAlbumsLive.value = list
                }
            }
        }
    }
}
