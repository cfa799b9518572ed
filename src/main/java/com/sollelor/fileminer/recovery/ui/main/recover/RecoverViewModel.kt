package com.sollelor.fileminer.recovery.ui.main.recover

import androidx.lifecycle.MutableLiveData
import app.ui.DisposableViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class RecoverViewModel : DisposableViewModel() {
    /**
     * Posted true after the interstitial finishes, which triggers one scan event per selected id.
     */
    val finished: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val fileCount: MutableLiveData<Int> = MutableLiveData<Int>()

    /** Set true by the per-type recover jobs once their scan request has gone out. */
    val triggerFlow = MutableSharedFlow<Boolean>()

    /** One event per selected scan id, sent when the interstitial has finished. */
    val scanEvents = MutableSharedFlow<FileScanT>()

}
