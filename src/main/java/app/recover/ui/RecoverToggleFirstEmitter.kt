package app.recover.ui

import com.sollelor.fileminer.recovery.ui.main.recover.RecoverFragment

/**
 * Emits true on the fragment view model's trigger flow.
 */
suspend fun emitRecoverToggleFirst(fragment: RecoverFragment) {
    // Sends true on every call, the same value as the other three toggle emitters.
    fragment.viewModel.triggerFlow.emit(true)
}
