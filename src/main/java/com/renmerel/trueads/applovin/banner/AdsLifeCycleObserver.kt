/*
 * Lifecycle observer that logs the target state of each event it receives. It tests DESTROYED
 * first, then at-least-RESUMED, then at-least-STARTED, so a RESUMED target never reaches the
 * STARTED check.
 */
package com.renmerel.trueads.applovin.banner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.log.Logger

class AdsLifeCycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        Logger.forest.logInfo("onStateChanged ${event.targetState.name}")

        if (event.targetState == Lifecycle.State.DESTROYED) {
        } else if (event.targetState.isAtLeast(Lifecycle.State.RESUMED)) {

        } else if (event.targetState.isAtLeast(Lifecycle.State.STARTED)) {

        }
    }

}
