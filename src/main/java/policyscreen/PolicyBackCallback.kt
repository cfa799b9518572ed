package policyscreen

import androidx.activity.OnBackPressedCallback
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.policy.PolicyFragment

/**
 * Back on the policy page returns to the screen that opened it.
 */
class PolicyBackCallback(val fragment: PolicyFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        (fragment.requireActivity() as MainActivity).navigateBack()
    }
}
