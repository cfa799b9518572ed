/*
 * Coroutine exception handler for transfer jobs that only logs uncaught exceptions through
 * Logger.forest.logError. It is keyed as CoroutineExceptionHandler, so adding it to a context
 * installs it as that context's handler.
 */
package app.filequery

import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import app.log.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

class TransferExceptionHandler(viewModel: MainViewModel) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.forest.logError(exception)
    }
}
