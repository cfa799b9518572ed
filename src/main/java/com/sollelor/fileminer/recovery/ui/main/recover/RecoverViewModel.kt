package com.sollelor.fileminer.recovery.ui.main.recover

import androidx.lifecycle.MutableLiveData
import app.ui.DisposableViewModel

class RecoverViewModel : DisposableViewModel() {
    /**
     * Posted true after the interstitial finishes, which triggers one scan event per selected id.
     */
    val finished: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val fileCount: MutableLiveData<Int> = MutableLiveData<Int>()

}
