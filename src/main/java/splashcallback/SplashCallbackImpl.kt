package splashcallback

import adcallback.SplashCallback
import com.sollelor.fileminer.recovery.ui.splash.SplashActivity
import com.sollelor.fileminer.recovery.ui.splash.SplashViewModel

/**
 * Moves the splash on through its status: it leaves now if it is on screen, else on its next
 * resume.
 */
class SplashCallbackImpl(val activity: SplashActivity) : SplashCallback {

    override fun onAdNextActivity() {
        activity.pendingRefresh = true
        (activity.viewModel as SplashViewModel).splashStatus.postValue(true)
    }
}
