/*
 * Routes the back key for one of two fragments, chosen by the mode fixed at construction; a mode
 * that doesn't match the fragment's real type fails with a ClassCastException. On the album
 * screen, a visible loading view makes back show the progress dialog, and otherwise the activity
 * navigates back. On the document screen, a visible popup is closed first. Only when no popup
 * shows does back pop to home, show the options menu while the header animation runs, or navigate
 * back.
 */
package callbacks

import android.view.KeyEvent
import android.view.View
import app.ui.BaseFragment
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus
import events.EventMessage

// Handles the back key: mode 0 is the album screen, any other mode the document screen.
class DispatchKeyListener(val target: BaseFragment<*, *>, val mode: Int) : View.OnKeyListener{
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean = when(mode){
        0 -> {
            val t = target as com.sollelor.fileminer.recovery.ui.main.album_fragment.AlbumFragment
            // Only the release of the back key is handled and returns true; the press and every
            // other key return false, so the view's default handling still sees them.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (t.loadingView?.visibility == View.VISIBLE) {
                    t.progressDialog?.show()
                } else if (t.isAdded) {
                    (t.requireActivity() as MainActivity).navigateBack()
                }
                true
            } else false
        }
        else -> {
            val t = target as com.sollelor.fileminer.recovery.ui.main.doc.DocFragment
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (t.binding.popupView.visibility == View.VISIBLE) {
                    t.binding.popupView.visibility = View.INVISIBLE
                } else if (t.isAdded) {
                    // Recycle types 7, 8 and 9 post EventMessage(1) (sticky, for the stopped
                    // home) and pop to home instead of going back one step.
                    if (t.recycleType == 7 || t.recycleType == 8 || t.recycleType == 9) {
                        EventBus.getDefault().postSticky(EventMessage(1))
                        // The string cache is cleared on both routes that leave the screen, but
                        // not when back only shows the options menu.
                        App.instance.stringCache.clear()
                        (t.activity as MainActivity).popToHome()
                    } else {
                        if (t.binding.header.animationView.visibility == View.VISIBLE) {
                            (t.optionsMenu)?.show()
                        } else {
                            App.instance.stringCache.clear()
                            (t.activity as MainActivity).navigateBack()
                        }
                    }
                }
                true
            } else false
        }
    }
}
