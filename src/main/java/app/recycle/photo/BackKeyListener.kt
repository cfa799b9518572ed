/*
 * Handles the back key for the recycle picture/video fragment by posting an EventBus message and
 * returning to home.
 */
package app.recycle.photo

import android.view.KeyEvent
import android.view.View
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.recycle.recyclePhoto.RecyclePictureVideoFragment
import events.EventMessage
import org.greenrobot.eventbus.EventBus

class BackKeyListener(private val fragment: RecyclePictureVideoFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Acting only on release means one press triggers one navigation. The key-down event
            // falls through and returns false.
            if (event.action == KeyEvent.ACTION_UP) {
                if (fragment.isAdded) {
                    EventBus.getDefault().post(EventMessage(1))
                    (fragment.activity as MainActivity).popToHome()
                }
                // The up event is consumed even when the fragment is not added.
                return true
            }
        }
        return false
    }
}
