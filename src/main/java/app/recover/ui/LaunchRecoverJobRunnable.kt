/*
 * A Runnable that RecoverButtonClickListener posts after 800 ms. It launches in the fragment's
 * lifecycle scope: action 0 calls emitRecoverToggleFirst, and any other value calls
 * emitRecoverSelectionAddFour.
 */
package app.recover.ui

import androidx.lifecycle.lifecycleScope
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment
import kotlinx.coroutines.launch

class LaunchRecoverJobRunnable(private val fragment: RecoverFragment, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.lifecycleScope.launch { emitRecoverToggleFirst(fragment) }

            }
            else -> {
                fragment.lifecycleScope.launch { emitRecoverSelectionAddFour(fragment) }
            }
        }
    }
}
