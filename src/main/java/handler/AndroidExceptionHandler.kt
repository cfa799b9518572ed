/*
 * Passes coroutine exceptions to the platform's uncaught-exception pre-handler on API levels 26
 * and 27 only, and does nothing on other levels. As a context element under the
 * CoroutineExceptionHandler key, it serves as the exception handler of any context it is added to.
 */
package handler

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AndroidExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // Holds the looked-up pre-handler method; `this` means it has not been looked up yet
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            val preHandler = _preHandler.let { preHandler ->
                if (preHandler !== this) {
                    preHandler as Method?
                } else {
                    // Looked up once by reflection; a missing method, a failed lookup or a
                    // non-public-static method all cache null, so later calls skip the lookup.
                    val newPreHandler = try {
                        Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                            .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
                    } catch (t: Throwable) {
                        null
                    }
                    _preHandler = newPreHandler
                    newPreHandler
                }
            }
            (preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler)
                ?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
