/*
 * A lifecycle observer whose only effect is to log each event's target state, such as STARTED for
 * ON_START.
 */
package com.renmerel.trueads.admob.banner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.log.Logger

class BannerAdAdmobModel : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logger.forest.logInfo("onStateChanged ${event.targetState.name}")
    }
}
