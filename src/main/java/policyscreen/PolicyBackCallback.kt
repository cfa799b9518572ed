package policyscreen

import androidx.activity.OnBackPressedCallback
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.policy.PolicyFragment

/**
 * Back on the policy page. Opened from Settings (is_intro true) it returns there; opened when the
 * first-run intro ends (is_intro false) it goes on to the home screen.
 */
class PolicyBackCallback(val fragment: PolicyFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val activity = fragment.requireActivity() as MainActivity
        if (fragment.isIntro) {
            activity.navigateBack()
        } else {
            activity.popToHome()
        }
    }
}
