/* Plain stand-in for the ironSource / LevelPlay SDK (not served): its internal log, written to logcat. */
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    INTERNAL;

    public void warning(String message) {
        Log.w("IronSource", name() + ": " + message);
    }
}
