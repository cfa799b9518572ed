/*
 * Watches the answer field of the security-question screen. Of the three callbacks, only
 * afterTextChanged acts.
 */
package securityscreen

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.securityquestion.SecurityQuestionFragment

/**
 * Clears the "no answer" marker set by the submit button as soon as an answer is typed.
 */
class QuestionTextWatcher(val fragment: SecurityQuestionFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Null text, or text that is only spaces, leaves the marker as it is. The visibility check
        // makes later keystrokes do nothing once the marker is hidden.
        if (!s.isNullOrBlank() && fragment.binding.valueView.visibility == View.VISIBLE) {
            fragment.binding.valueView.visibility = View.INVISIBLE
            // The field goes back to the setting_none_bg background at the same moment as the
            // marker is hidden.
            fragment.binding.inputField.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.setting_none_bg)
        }
    }
}
