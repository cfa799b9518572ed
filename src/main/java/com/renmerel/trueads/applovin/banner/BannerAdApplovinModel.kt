/*
 * Lifecycle observer that only logs the target state name of each event. ControlAdsMAX checks
 * banner models for this type.
 */
package com.renmerel.trueads.applovin.banner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.log.Logger

class BannerAdApplovinModel : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logger.forest.logInfo("onStateChanged ${event.targetState.name}")
    }
}
