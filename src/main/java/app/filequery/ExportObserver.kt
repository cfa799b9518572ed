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
        Log.d("appdev", "onError: export")
    }

    /**
     * pendingFlag is cleared only on success. After an error it stays as it was.
     */
    override fun onSuccess(aBoolean: Boolean) {
        viewModel.exportResult.postValue(aBoolean)
        viewModel.pendingFlag = false
    }
}
