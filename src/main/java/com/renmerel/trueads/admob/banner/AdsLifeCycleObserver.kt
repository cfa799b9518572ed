/*
 * A lifecycle observer that writes the target state of every event it receives to the app logger,
 * for example RESUMED for an ON_RESUME event.
 */
package com.renmerel.trueads.admob.banner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.log.Logger

class AdsLifeCycleObserver: LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logger.forest.logInfo("onStateChanged AdsLifeCycleObserver ${event.targetState.name}")
        if(event.targetState == Lifecycle.State.DESTROYED || event.targetState.isAtLeast(Lifecycle.State.RESUMED)){

        }else if(event.targetState.isAtLeast(Lifecycle.State.STARTED)){

        }else {

        }
    }
}
