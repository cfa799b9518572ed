/*
 * Reports uncaught coroutine failures by writing their full stack trace to the debug log through
 * Logger.forest, rather than letting them propagate.
 */
package app.filequery

import app.log.Logger
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoggingExceptionHandler(initialData: MainViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.forest.logDebug(exception.stackTraceToString())
    }
}
