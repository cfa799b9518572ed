/*
 * A Runnable that launches its work in the fragment's lifecycle scope. Action 0 runs
 * emitRecoverToggleSecond. Any other action emits RecoverTypeEvent(2) on the activity view model's
 * recoverEvents and records 2 in App.instance.selectedIds.
 */
package app.recover.ui

import androidx.lifecycle.lifecycleScope
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment
import events.RecoverTypeEvent
import kotlinx.coroutines.launch

class LaunchDeleteJobRunnable(private val fragment: RecoverFragment, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.lifecycleScope.launch { emitRecoverToggleSecond(fragment) }
            }
            else -> {
                fragment.lifecycleScope.launch {
                    fragment.activityViewModel.recoverEvents.emit(
                        RecoverTypeEvent(2))

                    // The contains check keeps 2 from appearing twice in selectedIds.
                    if (!App.instance.selectedIds.contains(2)) {
                        App.instance.selectedIds.add(2)
                    }
                }
            }
        }

    }
}
