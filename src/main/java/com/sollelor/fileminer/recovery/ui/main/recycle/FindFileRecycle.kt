package com.sollelor.fileminer.recovery.ui.main.recycle

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

/**
 * Walks the app's recovered-files folders (cacheDir/MyPicture … MyZip, where the recovery writes)
 * and reports the running number of files found, then -1 when the walk is over.
 */
object FindFileRecycle {
    private val folders = listOf("MyPicture", "MyVideo", "MyAudio", "MyDoc", "MyZip")
    private val found = LinkedHashMap<String, List<File>>()

    fun findFileRecycle(activity: Activity): Flow<Int>? {
        val cacheDir = activity.cacheDir
        return flow {
            found.clear()
            var count = 0
            for (folder in folders) {
                val files = File(cacheDir, folder).listFiles()?.filter { it.isFile }.orEmpty()
                found[folder] = files
                for (file in files) {
                    emit(++count)
                }
            }
            emit(-1)
        }
    }

    /** The files of the last walk, one list per folder in the order above. */
    fun getListGroup(): List<List<File>> = folders.map { found[it].orEmpty() }
}
