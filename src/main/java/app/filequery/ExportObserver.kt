package app.filequery

import android.util.Log
import com.sollelor.fileminer.recovery.ui.main.MainViewModel

class ExportObserver(private val viewModel: MainViewModel) : ia.k_2<Boolean> {
    override fun a(d: ja.c_2) {
        viewModel.disposables.b(d)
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
