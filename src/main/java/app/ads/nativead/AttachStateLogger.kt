/*
 * Debug listener that logs when a view attaches to or detaches from a window, keyed by the view's
 * hash code; NativeAdSlot.addContainer registers it on container views.
 */
package app.ads.nativead

import android.view.View
import app.log.Logger

class AttachStateLogger : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        Logger.forest.logDebug("onViewAttachedToWindow ${v.hashCode()} ")
    }

    override fun onViewDetachedFromWindow(v: View) {
        Logger.forest.logDebug("onViewDetachedFromWindow ${v.hashCode()}")
    }
}
