/*
 * Suspends a coroutine until a Play services Task finishes: a completed task is handled at once,
 * otherwise a TaskResumeListener resumes it.
 */
package galvitec

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException

suspend fun <TResult> Task<TResult>.await(): TResult? {
  return if (isComplete) {
    // A stored exception takes priority over cancellation.
    exception?.let { throw it }
    if (isCanceled) throw CancellationException("Task $this was cancelled normally.")
    else result

  } else {
    suspendCancellableCoroutine { continuation ->
      addOnCompleteListener(ListenerExecutor, TaskResumeListener(continuation))
    }
  }
}
