package com.sollelor.fileminer.recovery.ui.main.recover.recovering

import app.ui.DisposableViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State holders for the recovering screen. Progress starts at 0.0 and count starts at -1 rather
 * than 0.
 */
class RecoveringViewModel : DisposableViewModel() {
    private val pathFlow = MutableStateFlow("")
    val pathState: StateFlow<String> = pathFlow.asStateFlow()

    private val progressFlow = MutableStateFlow(0.0)
    val progressState: StateFlow<Double> = progressFlow.asStateFlow()

    private val countFlow = MutableStateFlow(-1)
    val countState: StateFlow<Int> = countFlow.asStateFlow()

    /**
     * Has no replay or buffer: an emit with no collector is dropped, and with collectors it
     * suspends until each has received the value.
     */
    private val eventFlow = MutableSharedFlow<Any>()
    val eventState: SharedFlow<Any> = eventFlow.asSharedFlow()

    /**
     * Cancelled from RecoveringFragment.agree() when the user leaves the screen.
     */
    var recoveryJob: Job? = null
}
