/*
 * Bridges Task completion to a waiting coroutine, resuming it with the failure, cancelling it, or
 * passing on the task's result.
 */
package galvitec

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

internal class TaskResumeListener<TResult>(private val continuation: CancellableContinuation<TResult?>) :
    OnCompleteListener<TResult> {

  override fun onComplete(result: Task<TResult>) {
    val exception = result.exception
    if (exception != null) {
      val resultException = Result.failure<TResult?>(exception)
      continuation.resumeWith(resultException)
    } else if (result.isCanceled) {
      // Cancelling the continuation makes the suspended await throw CancellationException, as the
      // completed-task path does.
      continuation.cancel(null)
    } else {
      val resultSucceed = Result.success(result.result)
      continuation.resumeWith(resultSucceed)
    }
  }
}
