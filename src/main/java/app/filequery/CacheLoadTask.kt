/*
 * Loads the files kept in one named subfolder of the app's cache directory, wraps each as a
 * FileItem, groups them by the app-wide sort setting and hands both the flat and grouped lists to
 * the view model. run only starts a coroutine on viewModelScope with the IO dispatcher and returns
 * at once. The scan and grouping run there, and the results are written back on the main
 * dispatcher. The folder name decides both the type tag given to every item and which pair of
 * view-model states receives the results.
 */
package app.filequery

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.model.FileItem
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CacheLoadTask(
    private val viewModel: MainViewModel,
    activity: MainActivity,
    private val folderName: String
) : Runnable {

    /**
     * Kept as a Context so the coroutine can reach cacheDir. The activity is referenced for as
     * long as this task is.
     */
    private val context = activity as Context

    override fun run() {

        viewModel.viewModelScope.launch(Dispatchers.IO) {

            val rawFiles = ArrayList<FileItem>()
            val path = context.cacheDir.absolutePath + "/" + folderName
            val dir = File(path)

            // A missing folder, or a plain file at that path, skips the scan and leaves rawFiles
            // empty, so empty lists are still published below.
            if (dir.exists() && dir.isDirectory) {

                val files = dir.listFiles()!!

                // Names outside the five known folders fall back to the image tag.
                val fileType: String = when (folderName) {
                    "MyAudio" -> "FILE_AUDIO"
                    "MyVideo" -> "FILE_VIDEO"
                    "MyPicture" -> "FILE_IMAGE"
                    "MyDoc" -> "FILE_DOC"
                    "MyZip" -> "FILE_ZIPS"
                    else -> "FILE_IMAGE"
                }

                for (i in files.indices) {
                    // Only regular files directly inside the folder are kept; subdirectories are
                    // not walked.
                    if (files[i].exists() && files[i].isFile) {
                        val lastModified = files[i].lastModified()
                        val filePath: String? = files[i].absolutePath
                        if (null != filePath) {
                            val fileSize = files[i].length()
                            // The timestamp is divided by 1000 to turn File.lastModified
                            // milliseconds into whole seconds, e.g. 5500 becomes 5.
                            val fileItem = FileItem(
                                files[i],
                                false,
                                fileType,
                                files[i].lastModified() / 1000,
                                files[i].absolutePath,
                                files[i].name,
                                files[i].length()
                            )
                            rawFiles.add(fileItem)
                        }
                    }
                }
            }

            // Stays empty when the stored sort type matches none of the three branches, so the
            // grouped state then receives an empty list.
            var listData = arrayListOf<FileItem>()
            if (App.instance.sortType == "TYPE_SORT_NAME") {
                // When sortAscending is true, false is passed as the second argument, and true
                // otherwise.
                listData = if (App.instance.sortAscending) {
                    // Every grouping call passes 1 as the third argument, the same value
                    // SortByNameTask passes when it wants a grouped result.
                    viewModel.groupByInitial(rawFiles, false, 1)
                } else {
                    viewModel.groupByInitial(rawFiles, true, 1)
                }
            } else if (App.instance.sortType == "TYPE_SORT_TIME") {
                listData = if (App.instance.sortAscending) {
                    viewModel.groupByDate(rawFiles, false, 1)
                } else {
                    viewModel.groupByDate(rawFiles, true, 1)
                }
            } else if (App.instance.sortType == "TYPE_SORT_SIZE") {
                listData = if (App.instance.sortAscending) {
                    viewModel.groupBySize(rawFiles, false, 1)
                } else {
                    viewModel.groupBySize(rawFiles, true, 1)
                }
            }

            // totalCount is updated with postValue, which queues the change for the main thread,
            // while the other states are assigned directly here.
            withContext(Dispatchers.Main) {
                // An unknown folder name matches no branch, so nothing is published even though
                // the scan ran.
                when (folderName) {
                    "MyAudio" -> {
                        viewModel.totalCount.postValue(rawFiles.size)
                        // totalCount is set to the flat count; for example, 12 cached files give
                        // 12.
                        viewModel.recoveredAudiosState.value = rawFiles
                        viewModel.audiosGroupState.value = listData
                    }
                    "MyVideo" -> {
                        viewModel.totalCount.postValue(rawFiles.size)
                        viewModel.recoveredVideosState.value = rawFiles
                        viewModel.videosGroupState.value = listData
                    }
                    "MyPicture" -> {
                        viewModel.totalCount.postValue(rawFiles.size)
                        viewModel.recoveredImagesState.value = rawFiles
                        viewModel.imagesGroupState.value = listData
                    }
                    "MyDoc" -> {
                        viewModel.totalCount.postValue(rawFiles.size)
                        viewModel.recoveredDocumentsState.value = rawFiles
                        viewModel.documentsGroupState.value = listData
                    }
                    "MyZip" -> {
                        viewModel.totalCount.postValue(rawFiles.size)
                        viewModel.zipsGroupState.value = listData
                        viewModel.recoveredZipsState.value = rawFiles
                    }
                }
            }
        }
    }
}
