package language

import androidx.activity.OnBackPressedCallback
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.chooselanguage.ChooseLanguageFragment
import prefs.PrefsHelper

/**
 * Back on the language chooser: on the first run (no language chosen yet) it closes the app,
 * otherwise it goes back to the previous screen.
 */
class BackCallback(val fragment: ChooseLanguageFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val activity = fragment.requireActivity()
        if (!PrefsHelper.getBoolean(activity, "prefs_key_is_first_open_ap")) {
            activity.finish()
        } else {
            (activity as MainActivity).navigateBack()
        }
    }
}
