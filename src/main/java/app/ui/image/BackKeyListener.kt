/*
 * Handles the back key for one of three fragments, chosen by mode: 0 treats owner as
 * ImageAndVideoFragment, 1 as RecoveringFragment, and any other value as FragmentSearch. The owner
 * passed in must match its mode, because each branch casts it with an unchecked as. Every branch
 * acts only when KEYCODE_BACK is released and then returns true, so the release is consumed. The
 * press and any other key return false. Leaving the screen goes through MainActivity.navigateBack,
 * or popToHome for recycle types 5 and 6.
 */
package app.ui.image

import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import events.EventMessage
import app.ui.BaseFragment
import com.sollelor.fileminer.recovery.App
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.sollelor.fileminer.recovery.ui.main.image.ImageAndVideoFragment
import com.sollelor.fileminer.recovery.ui.main.recover.recovering.RecoveringFragment
import com.sollelor.fileminer.recovery.ui.main.search.FragmentSearch
import org.greenrobot.eventbus.EventBus

class BackKeyListener(private val owner: BaseFragment<*, *>, private val mode: Int) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        when (mode) {
            0 -> {
                val fragment = owner as ImageAndVideoFragment
                // The press (ACTION_DOWN) falls through to return false below; only the release
                // triggers an action.
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                    if (fragment.isAdded) {
                        if (fragment.recycleType == 6 || fragment.recycleType == 5) {
                            // Types 5 and 6 post EventMessage(1) and return to home rather than
                            // going back one step. The message is sticky: home is stopped now and
                            // takes it when it starts again.
                            EventBus.getDefault().postSticky(EventMessage(1))
                            // The string cache is cleared on both paths that leave the screen, but
                            // not when the action dialog is opened instead.
                            App.instance.stringCache.clear()
                            (fragment.activity as MainActivity).popToHome()
                        } else {
                            // While select mode is showing, back opens actionDialog and stays on
                            // the screen.
                            if (fragment.binding.toolbarLayout.selectModeLayout.isVisible) {
                                fragment.actionDialog?.show()
                            } else {
                                App.instance.stringCache.clear()
                                (fragment.activity as MainActivity).navigateBack()
                            }
                        }
                    }
                    // True is returned even when the fragment is not added, so the key is consumed
                    // and nothing else happens.
                    return true
                }
                return false
            }

            1 -> {
                val fragment = owner as RecoveringFragment
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                    // Until doneLayout is visible, back calls adapter.show() instead of leaving;
                    // once it is visible, back navigates away.
                    if (fragment.binding.doneLayout.visibility != View.VISIBLE) {
                        fragment.adapter?.show()
                    } else {
                        if (fragment.isAdded) {
                            (fragment.activity as MainActivity).navigateBack()
                        }
                    }
                    return true
                }
                return false
            }

            else -> {
                val fragment = owner as FragmentSearch
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                    // If the open-file view is showing, back hides it and restores the result
                    // list, search input and title, staying on this screen.
                    if (fragment.openFileView != null && fragment.openFileView!!.visibility == View.VISIBLE) {
                        fragment.openFileView?.visibility = View.INVISIBLE
                        fragment.binding.resultList.visibility = View.VISIBLE
                        fragment.binding.searchInput.clearFocus()
                        fragment.binding.searchInput.visibility = View.VISIBLE
                        fragment.binding.titleText.visibility = View.VISIBLE
                    } else {
                        // The isAdded check comes before the cast because a detached fragment has
                        // no activity to cast to MainActivity.
                        if (fragment.isAdded) {
                            (fragment.activity as MainActivity).navigateBack()
                        }
                    }
                    return true
                }
                return false
            }
        }
    }
}
