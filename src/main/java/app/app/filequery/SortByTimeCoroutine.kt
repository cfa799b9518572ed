/*
 * Groups a file list by date through the view model, copies it into a new mutable list and assigns
 * it to one view-model flow on the main dispatcher. The flow is chosen by stage and sort code.
 * Each stage accepts its single-digit group code and that code times ten for its albums flow; for
 * example, stage 1 with code 50 writes videoAlbumsLive.
 */
package app.filequery

import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.FileItem

class SortByTimeCoroutine(private val sortCode: Int, private val viewModel: MainViewModel, private val files: List<FileItem>, private val ascending: Boolean, private val stage: Int) {
    internal suspend fun run() {
        // 1 for sort codes 5, 6, 8 and 9, otherwise 0
        val type = if (sortCode == 6 || sortCode == 5 || sortCode == 8 || sortCode == 9) 1 else 0
        // The copy is built before switching dispatchers, so the flows receive this list rather
        // than the object groupByDate returned.
        val list: MutableList<FileItem> = ArrayList()
        list.addAll(viewModel.groupByDate(files, ascending, type))
        // A stage outside 0 to 4, or a code not paired with the stage such as stage 2 with code 6,
        // results in no write.
        withContext(Dispatchers.Main) {
            // Each stage has two target flows, chosen by the sort code
            when (stage) {
                // Unlike size sorting, only the exact codes write here: 6 goes to imagesGroupState, 60 to
                // imageAlbumsLive, and any other code leaves both flows unchanged.
                0 -> if (sortCode == 6) {
                    viewModel.imagesGroupState.value = list
                } else if (sortCode == 60) {
                    viewModel.imageAlbumsLive.value = list
                }
                1 -> if (sortCode == 5) {
                    viewModel.videosGroupState.value = list
                } else if (sortCode == 50) {
                    viewModel.videoAlbumsLive.value = list
                }
                2 -> if (sortCode == 7) {
                    viewModel.documentsGroupState.value = list
                } else if (sortCode == 70) {
                    viewModel.documentAlbumsLive.value = list
                }
                3 -> if (sortCode == 8) {
                    viewModel.audiosGroupState.value = list
                } else if (sortCode == 80) {
                    viewModel.audioAlbumsLive.value = list
                }
                4 -> if (sortCode == 9) {
                    viewModel.zipsGroupState.value = list
                } else if (sortCode == 90) {
                    viewModel.zipAlbumsLive.value = list
                }
            }
        }
    }
}
