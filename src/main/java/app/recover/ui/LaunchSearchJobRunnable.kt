/*
 * A Runnable that VideoRecoverClickListener posts after 100 ms. It launches in the fragment's
 * lifecycle scope: action 0 calls emitRecoverSelectionAddThree, and any other value calls
 * emitRecoverToggleThird.
 */
package app.recover.ui

import androidx.lifecycle.lifecycleScope
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment
import kotlinx.coroutines.launch

class LaunchSearchJobRunnable(private val fragment: RecoverFragment, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.lifecycleScope.launch { emitRecoverSelectionAddThree(fragment) }
            }
            else -> {
                fragment.lifecycleScope.launch { emitRecoverToggleThird(fragment) }
            }
        }
    }
}
