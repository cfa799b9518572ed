package app.filequery

import app.model.FileItem
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Groups files by initial and publishes the result either to the per-type sorted field or to the
 * matching grouped scan-result field (imageAlbumsLive ... zipAlbumsLive).
 */
class SortByNameTask(
    private val sortType: Int,
    private val viewModel: MainViewModel,
    private val files: List<FileItem>,
    private val ascending: Boolean,
    private val mode: Int
) {
    suspend fun sortByName() {
        // Sort types 5, 6, 8 and 9 ask for a grouped result
        val groupBy = sortType == 6
                || sortType == 5
                || sortType == 8
                || sortType == 9

        // The third argument is 1 when a grouped result is asked for, otherwise 0.
        val listData = viewModel.groupByInitial(files, ascending, if (groupBy) 1 else 0)
        // LiveData.value must be set on the main thread, so this is called from a coroutine.
        withContext(Dispatchers.Main) {
            // mode: 0 image, 1 video, 2 document, 3 audio, 4 zip
            when (mode) {
                0 -> {
                    // For each mode, only one sortType goes to the sorted field. Every other value
                    // goes to modeNLive, and a mode outside 0..4 publishes nothing.
                    if (sortType == 6) viewModel.imagesGroupState.value = listData
                    else viewModel.imageAlbumsLive.value = listData
                }
                1 -> {
                    if (sortType == 5) viewModel.videosGroupState.value = listData
                    else viewModel.videoAlbumsLive.value = listData
                }
                2 -> {
                    if (sortType == 7) viewModel.documentsGroupState.value = listData
                    else viewModel.documentAlbumsLive.value = listData
                }
                3 -> {
                    if (sortType == 8) viewModel.audiosGroupState.value = listData
                    else viewModel.audioAlbumsLive.value = listData
                }
                4 -> {
                    if (sortType == 9) viewModel.zipsGroupState.value = listData
                    else viewModel.zipAlbumsLive.value = listData
                }
            }
        }
    }
}
