/*
 * Back-key handler attached to a dialog fragment's dialog. It casts the fragment according to mode
 * and ignores every key except back. It acts only when the back event is not ACTION_DOWN, so a
 * press and release produce one action. Both back events return true, which stops the dialog's
 * default back handling.
 */
package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import app.ui.DialogBaseFragment
import com.sollelor.fileminer.recovery.ui.main.choose_folder.ChooseFolderFragment

// Mode 0 handles back presses for a FileShareFragment, any other mode for a ChooseFolderFragment.
class KeyListener(private val fragment : DialogBaseFragment,
                  private val mode : Int
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        when(mode){
            DEFAULT_TYPE_INDEX->{
                val extendFragment = fragment as FileShareFragment
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // event!! throws if the key event is null; on the release, the share dialog is
                    // dismissed.
                    if (event!!.action != KeyEvent.ACTION_DOWN) {
                        extendFragment.dismiss()
                    }
                    return  true
                }else {
                    return false
                }
            }
            else->{
                // A mode other than 0 paired with a fragment that is not a ChooseFolderFragment
                // throws ClassCastException here.
                val extendFragment = fragment as ChooseFolderFragment
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event!!.action != KeyEvent.ACTION_DOWN) {
                            val adContainer = extendFragment.adContainer
                        // While the ad container is visible, back shows actionDialog instead of
                        // closing.
                        if (adContainer != null && adContainer.visibility==View.VISIBLE ) {
                            extendFragment.actionDialog?.show()
                        } else {
                            extendFragment.dismiss()
                        }
                    }
                    return  true
                }else {
                    return false
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_TYPE_INDEX=0
    }

}
