package network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The network results NetworkStateCallback posts; ad code loads ads again when one succeeds.
 */
object ResultEvents {
    private val results = MutableLiveData<AdResult>()

    fun observeEventResult(): LiveData<AdResult> = results

    fun post(result: AdResult) {
        results.postValue(result)
    }
}
