package timing

import android.app.Activity
import android.content.Context
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.lang.ref.WeakReference

/**
 * The interstitial gate settings from Remote Config, and the show times kept in CONTROL_ADS_PREFS.
 */
object AdTimers {
    /** The activity an app open ad was last asked to show on. */
    var markedActivity: WeakReference<Activity>? = null

    /** 2: time gate only, 3: action gate only, any other value: either gate. */
    fun getMode(): Long = Firebase.remoteConfig.getLong("ads_interstitial_show_mode")

    /**
     * With ads_optimize set to 1 the show time is recorded when the gate lets an ad through, since
     * the dismissal then records none.
     */
    fun isTracking(): Boolean = Firebase.remoteConfig.getLong("ads_optimize") == 1L

    /** Stores the ironSource interstitial show time that its time gate counts from. */
    fun recordShowTime(activity: Activity, time: Long) {
        activity.getSharedPreferences("CONTROL_ADS_PREFS", Context.MODE_PRIVATE).edit()
            .putLong("type_ads_ironsrc_interstitial", time)
            .apply()
    }

    /** Remembers the activity; true while it can still show an ad (not finishing or destroyed). */
    fun markActivity(activity: Activity): Boolean {
        markedActivity = WeakReference(activity)
        return !activity.isFinishing && !activity.isDestroyed
    }
}
