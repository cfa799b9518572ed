package app.recover.ui

import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment
import events.RecoverTypeEvent

/**
 * Emits the type 0 event and records 0 in the app's selected ids once.
 */
suspend fun emitRecoverSelectionAddZero(fragment: RecoverFragment) {
    val bean = RecoverTypeEvent(0)
    fragment.activityViewModel.recoverEvents.emit(bean)
    // Recorded only after emit returns; the check keeps a single 0 entry across repeated calls.
    if (!App.instance.selectedIds.contains(0)) {
        App.instance.selectedIds.add(0)
    }
}
