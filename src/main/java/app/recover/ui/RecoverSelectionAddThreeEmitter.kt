package app.recover.ui

import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment
import events.RecoverTypeEvent

/**
 * Emits the type 3 event and records 3 in the app's selected ids once.
 */
suspend fun emitRecoverSelectionAddThree(fragment: RecoverFragment) {
    val bean = RecoverTypeEvent(3)
    fragment.activityViewModel.recoverEvents.emit(bean)
    // Recorded only after emit returns; the check keeps a single 3 entry across repeated calls.
    if (!App.instance.selectedIds.contains(3)) {
        App.instance.selectedIds.add(3)
    }
}
