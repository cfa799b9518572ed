package com.sollelor.fileminer.recovery.ui.main.recover.recovering

import app.ui.DisposableViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State holders for the recovering screen. Progress starts at 0.0 and count starts at -1 rather
 * than 0.
 */
class RecoveringViewModel : DisposableViewModel() {
    val pathFlow = MutableStateFlow("")
    val pathState: StateFlow<String> = pathFlow.asStateFlow()

    val progressFlow = MutableStateFlow(0.0)
    val progressState: StateFlow<Double> = progressFlow.asStateFlow()

    val countFlow = MutableStateFlow(-1)
    val countState: StateFlow<Int> = countFlow.asStateFlow()

    /**
     * Turns true when the recovery is over (done, or the disk is full); the worker and the screen
     * both set it.
     */
    val eventFlow = MutableStateFlow(false)
    val eventState: StateFlow<Boolean> = eventFlow.asStateFlow()

    /**
     * Cancelled from RecoveringFragment.onConfirm() when the user leaves the screen.
     */
    var recoveryJob: Job? = null
}
