package handlers

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderFragment

/**
 * The keyboard's done key in the folder-name field creates the folder, as the create button does.
 */
class EditorActionListener(private val fragment: ChooseFolderFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.binding.clearButton.performClick()
            return true
        }
        return false
    }
}
