/*
 * Handles uncaught coroutine exceptions by logging the whole stack trace at debug level; nothing
 * is rethrown or shown to the user, and the failed coroutine stays ended.
 */
package app.filequery

import app.log.Logger
import com.sollelor.fileminer.recovery.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ViewModelErrorLoggerSecond(model: MainViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        Logger.forest.logDebug(throwable.stackTraceToString())
    }
}
