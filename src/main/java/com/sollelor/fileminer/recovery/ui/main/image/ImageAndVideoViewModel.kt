/*
 * Holds two LiveData events used by ImageAndVideoFragment: doneEvent and openFileEvent.
 */
package com.sollelor.fileminer.recovery.ui.main.image

import androidx.lifecycle.MutableLiveData
import app.model.FileItem
import app.ui.DisposableViewModel

class ImageAndVideoViewModel : DisposableViewModel() {
    val doneEvent = MutableLiveData<Boolean>()
    val openFileEvent = MutableLiveData<FileItem>()

}
