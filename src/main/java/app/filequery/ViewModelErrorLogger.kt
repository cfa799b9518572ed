/*
 * Coroutine exception handler keyed as CoroutineExceptionHandler, so a coroutine context holding
 * it sends each uncaught exception here, where its full stack trace goes to the debug log.
 */
package app.filequery

import app.log.Logger
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ViewModelErrorLogger(
    model: MainViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        Logger.forest.logDebug(throwable.stackTraceToString())
    }
}
