package language

import app.log.Logger
import app.model.LanguageList
import com.sollelor.fileminer.recovery.ui.main.chooselanguage.ChooseLanguageViewModel
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Hands the loaded language list to the chooser's ViewModel (posted, as it arrives off the main
 * thread).
 */
class LanguagesLoader(val viewModel: ChooseLanguageViewModel) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        viewModel.disposables.add(d)
    }

    override fun onSuccess(result: Any) {
        viewModel.languages.postValue(result as LanguageList)
    }

    override fun onError(e: Throwable) {
        Logger.forest.logError(e)
    }
}
