package callbacks

import android.content.Intent
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.splash.SplashActivity

/**
 * The splash's last step: opens MainActivity and closes the splash, unless the splash is already
 * going away.
 */
class DelayedRunnable(val activity: SplashActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
