package handler

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * A dispatcher that runs blocks on handler's thread. A delay posts a DispatchTask there, and
 * RemoveCallbacks takes it back when the waiting coroutine is cancelled.
 */
class AndroidContext(val handler: Handler, private val invokeImmediately: Boolean = false) : HandlerDispatcher() {

    override val immediate: MainCoroutineDispatcher
        get() = if (invokeImmediately) this else AndroidContext(handler, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val task = DispatchTask(continuation, this)
        handler.postDelayed(task, timeMillis)
        continuation.invokeOnCancellation(RemoveCallbacks(this, task))
    }
}
