/*
 * Builds Handlers on a given looper that post asynchronous messages, and on first use builds a
 * dispatcher on the main looper.
 */
package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

object MainHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds a dispatcher on the main looper; a failure yields null
        runCatching { AndroidContext(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        val result = kotlin.runCatching {
            if (Build.VERSION.SDK_INT >= 28) {
                // API 28 and up: the static createAsync factory, called by reflection.
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
            } else try {
                // Older levels: the constructor whose third argument, true, marks the handler
                // asynchronous.
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
                    .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Returns from createHandler itself, giving a plain Handler; other reflection
                // errors are rethrown by getOrThrow.
                return Handler(looper)
            }
        }

        return result.getOrThrow() as Handler
    }
}
