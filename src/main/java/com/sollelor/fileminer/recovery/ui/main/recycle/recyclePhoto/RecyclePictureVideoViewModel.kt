package com.sollelor.fileminer.recovery.ui.main.recycle.recyclePhoto

import app.model.FileItem
import app.ui.DisposableViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The bin lists the screen's eventObserver collects: primaryList for photos (fileType 0),
 * secondaryList for the other type.
 */
class RecyclePictureVideoViewModel : DisposableViewModel() {
    val primaryList = MutableStateFlow<List<FileItem>>(emptyList())
    val secondaryList = MutableStateFlow<List<FileItem>>(emptyList())
}
