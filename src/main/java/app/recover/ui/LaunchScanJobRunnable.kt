/*
 * A Runnable that launches in the fragment's lifecycle scope. Action 0 calls
 * emitRecoverSelectionAddZero, and any other value emits true on the fragment view model's
 * triggerFlow, suspending until the flow accepts it.
 */
package app.recover.ui

import androidx.lifecycle.lifecycleScope
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment
import kotlinx.coroutines.launch

class LaunchScanJobRunnable(private val fragment: RecoverFragment, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.lifecycleScope.launch { emitRecoverSelectionAddZero(fragment) }
            }
            else -> {
                fragment.lifecycleScope.launch {
                    fragment.viewModel.triggerFlow
                        .emit(true)
                }
            }
        }


    }
}
