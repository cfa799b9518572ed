package language

import android.view.View
import com.applovin.impl.a.a.b_2
import com.sollelor.fileminer.recovery.ui.main.chooselanguage.ChooseLanguageFragment

/**
 * The chooser's apply button: the language handling of b_2 (action 8) saves the picked language
 * and restarts into it.
 */
class ChooseLanguageClickListener(val fragment: ChooseLanguageFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        b_2(fragment, 8).onClick(v)
    }
}
