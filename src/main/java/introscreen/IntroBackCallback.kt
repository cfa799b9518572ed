package introscreen

import androidx.activity.OnBackPressedCallback
import com.sollelor.fileminer.recovery.ui.main.intro.IntroFragment

/**
 * Back on the first-run intro closes the app.
 */
class IntroBackCallback(val fragment: IntroFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.requireActivity().finish()
    }
}
