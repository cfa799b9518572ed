package app.recover.ui

import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment
import events.RecoverTypeEvent

/**
 * Emits the type 1 event and records 1 in the app's selected ids once.
 */
suspend fun emitRecoverSelectionAddOne(fragment: RecoverFragment) {
    val bean = RecoverTypeEvent(1)
    fragment.activityViewModel.recoverEvents.emit(bean)
    // Recorded only after emit returns; the check keeps a single 1 entry across repeated calls.
    if (!App.instance.selectedIds.contains(1)) {
        App.instance.selectedIds.add(1)
    }
}
