package app.recover.ui

import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment
import events.RecoverTypeEvent

/**
 * Emits the type 4 event and records 4 in the app's selected ids once.
 */
suspend fun emitRecoverSelectionAddFour(fragment: RecoverFragment) {
    val bean = RecoverTypeEvent(4)
    fragment.activityViewModel.recoverEvents.emit(bean)
    // Recorded only after emit returns; the check keeps a single 4 entry across repeated calls.
    if (!App.instance.selectedIds.contains(4)) {
        App.instance.selectedIds.add(4)
    }
}
