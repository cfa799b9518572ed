/*
 * Runnable that resumes the continuation with Unit on the running thread, without dispatching
 * again.
 */
package handler

import kotlinx.coroutines.CancellableContinuation

class DispatchTask(
    val continuation: CancellableContinuation<Unit>,
    val androidContext: AndroidContext
) : Runnable {
    override fun run() {
        with(continuation) { androidContext.resumeUndispatched(Unit) }
    }
}
