/*
 * Receives the Boolean result of an RxJava Single export and reports it to the view model. The
 * subscription is added to viewModel.disposables, and either outcome is posted to exportResult.
 */
package app.filequery

import android.util.Log
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class ExportObserver(private val viewModel: MainViewModel) : SingleObserver<Boolean> {
    override fun onSubscribe(d: Disposable) {
        viewModel.disposables.add(d)
    }

    override fun onError(e: Throwable) {
        // A failure posts false, so observers see it the same way as an export that returned
        // false.
        Log.d("appdev", "onError: export")
        viewModel.exportResult.postValue(false)
        viewModel.pendingFlag = false
    }

    /**
     * pendingFlag is cleared when the export finishes, on success or on error.
     */
    override fun onSuccess(aBoolean: Boolean) {
        viewModel.exportResult.postValue(aBoolean)
        viewModel.pendingFlag = false
    }
}
