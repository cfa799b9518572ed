/*
 * When invoked, removes the task from the handler's pending callbacks; the cause is ignored.
 */
package handler

class RemoveCallbacks(val androidContext: AndroidContext, task: DispatchTask) : Function1<Throwable?, Unit> {
    val task: Runnable = task

    override fun invoke(cause: Throwable?) {
        androidContext.handler.removeCallbacks(task)
    }
}
