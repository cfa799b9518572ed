/*
 * Exposes two shared flows, the search key and the matching file list, each as a read-only view of
 * a mutable flow. Both are created without replay or buffer. A value emitted while nobody collects
 * is dropped, and emit waits until every active collector has taken it.
 */
package com.sollelor.fileminer.recovery.ui.main.search

import androidx.lifecycle.MutableLiveData
import app.model.FileItem
import app.ui.DisposableViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SearchViewModel : DisposableViewModel(){

    /**
     * The owning screen collects keys through the read-only searchKey.
     */
    val mutableSearchKey = MutableSharedFlow<String>()

    val searchKey: SharedFlow<String> = mutableSearchKey.asSharedFlow()

    /**
     * The files whose path matches the typed keyword; SearchFileCoroutine emits, the screen
     * collects through useCase.
     */
    val repository = MutableSharedFlow<List<FileItem>>()

    val useCase: SharedFlow<List<FileItem>> = repository.asSharedFlow()

    override fun onCleared() {
        super.onCleared()
    }

    init {
        MutableLiveData<Any>()
    }
}
