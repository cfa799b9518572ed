/*
 * On each timer tick, posts the Runnable to the Handler's thread.
 */
package app.timer

import android.os.Handler
import java.util.TimerTask

class PostingTimerTask(val handler: Handler,
                       val task: Runnable): TimerTask() {
    override fun run() {
        handler.post(task)
    }
}
