package securityscreen

import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import com.sollelor.fileminer.recovery.R
import com.sollelor.fileminer.recovery.ui.main.securityquestion.SecurityQuestionFragment

/**
 * Keeps the fragment's question and its index in the questions array (dialogState, the index that
 * is saved with the answer and compared in checkQuestion) in step with the spinner.
 */
class QuestionItemSelectedListener(val fragment: SecurityQuestionFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        fragment.question = parent.getItemAtPosition(position)?.toString() ?: ""
        fragment.dialogState = position
        // A chosen question clears the "no question" marker set by the submit button.
        if (fragment.question.isNotBlank() && fragment.binding.unitView.visibility == View.VISIBLE) {
            fragment.binding.unitView.visibility = View.INVISIBLE
            fragment.binding.spinner.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.setting_none_bg)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        fragment.question = ""
    }
}
