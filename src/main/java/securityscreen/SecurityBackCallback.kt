package securityscreen

import androidx.activity.OnBackPressedCallback
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.securityquestion.SecurityQuestionFragment

/**
 * Back on the security-question screen returns to the previous screen (the passcode screen or the
 * vault).
 */
class SecurityBackCallback(val fragment: SecurityQuestionFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        (fragment.requireActivity() as MainActivity).navigateBack()
    }
}
