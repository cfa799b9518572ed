/*
 * Holds the doc screen's LiveData; the fragment posts and observes only loadingState.
 */
package com.sollelor.fileminer.recovery.ui.main.doc

import androidx.lifecycle.MutableLiveData
import app.ui.DisposableViewModel
import app.model.FileItem

class DocViewModel : DisposableViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val fileData = MutableLiveData<FileItem>()
}
