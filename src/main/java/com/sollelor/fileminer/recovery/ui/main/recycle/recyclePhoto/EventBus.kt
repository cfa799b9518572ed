package com.sollelor.fileminer.recovery.ui.main.recycle.recyclePhoto

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Events for the bin screen: a non-empty value closes it.
 */
object EventBus {
    val event = MutableSharedFlow<String>()
}
