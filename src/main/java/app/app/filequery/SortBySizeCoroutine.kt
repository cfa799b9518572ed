package app.filequery

import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.FileItem

class SortBySizeCoroutine(private val sortCode: Int, private val viewModel: MainViewModel, private val files: List<FileItem>, private val ascending: Boolean, private val stage: Int) {
    internal suspend fun run() {
        // 1 for sort codes 5, 6, 8 and 9, otherwise 0
        val type = if (sortCode == 6 || sortCode == 5 || sortCode == 8 || sortCode == 9) 1 else 0
        // Grouping runs on the caller's dispatcher; only the assignment below switches to Main.
        val list = MainViewModel.groupBySize(viewModel, files, ascending, type)
        withContext(Dispatchers.Main) {
            // Each stage has two target flows, chosen by the sort code
            when (stage) {
                // Only code 6 targets list0; every other code, including codes meant for other
                // stages, lands in list0Alt.
                0 -> if (sortCode == 6) {
                    viewModel.list0.value = list
                } else {
                    viewModel.list0Alt.value = list
                }
                1 -> if (sortCode == 5) {
                    viewModel.list1.value = list
                } else {
                    viewModel.list1Alt.value = list
                }
                2 -> if (sortCode == 7) {
                    viewModel.list2.value = list
                } else {
                    viewModel.list2Alt.value = list
                }
                3 -> if (sortCode == 8) {
                    viewModel.list3.value = list
                } else {
                    viewModel.list3Alt.value = list
                }
                4 -> if (sortCode == 9) {
                    viewModel.list4.value = list
                } else {
                    viewModel.list4Alt.value = list
                }
            }
        }
    }
}
