/*
 * Holds the recycle screen's scan count and its refreshing flag as LiveData.
 */
package com.sollelor.fileminer.recovery.ui.main.recycle

import androidx.lifecycle.MutableLiveData
import app.ui.DisposableViewModel

class RecycleViewModel : DisposableViewModel() {

    val count = MutableLiveData<Int>()

    val refreshing = MutableLiveData<Boolean>()

}
