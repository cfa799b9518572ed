/*
 * A Runnable that the click listeners post with a delay. When run, it launches a coroutine in the
 * fragment's lifecycle scope: action 0 calls emitRecoverToggleFourth, and any other value calls
 * emitRecoverSelectionAddOne.
 */
package app.recover.ui

import androidx.lifecycle.lifecycleScope
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment
import kotlinx.coroutines.launch

class LaunchLoadJobRunnable(private val fragment: RecoverFragment, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.lifecycleScope.launch { emitRecoverToggleFourth(fragment) }
            }
            else -> {
                fragment.lifecycleScope.launch { emitRecoverSelectionAddOne(fragment) }
            }
        }
    }
}
