package album

import app.log.Logger
import com.sollelor.fileminer.recovery.ui.main.album_fragment.AlbumViewModel
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Receives AlbumLoader's result on the main thread: a finished move posts selectAll(true), which
 * the album screen answers with its "done" message.
 */
class AlbumObserver(private val viewModel: AlbumViewModel) : SingleObserver<Boolean> {

    override fun onSubscribe(d: Disposable) {
        viewModel.disposables.add(d)
    }

    override fun onSuccess(done: Boolean) {
        viewModel.loading = false
        viewModel.selectAll.postValue(done)
    }

    override fun onError(e: Throwable) {
        viewModel.loading = false
        Logger.forest.logError(e)
    }
}
