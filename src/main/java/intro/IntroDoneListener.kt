package intro

import com.applovin.impl.a.a.b_2
import com.sollelor.fileminer.recovery.ui.main.intro.IntroFragment
import prefs.PrefsHelper

/**
 * Told by the intro slider when its slides are done: the intro is marked as seen, then the
 * slider's click handling (b_2 action 4, which reads this listener back) moves on.
 */
class IntroDoneListener(@JvmField val fragment: IntroFragment) : Runnable {
    override fun run() {
        PrefsHelper.putBoolean(fragment.requireContext(), "prefs_key_is_first_open_intro", false)
        val slider = fragment.binding.imageSlider
        b_2(slider, 4).onClick(slider)
    }
}
