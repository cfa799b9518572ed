/*
 * On dismissal, turns the detail button back on after it was disabled for showing.
 */
package observer

import com.sollelor.fileminer.recovery.ui.main.doc.DocFragment
import app.dialog.EventHandler

class DocBottomSheetCallback(private val fragment: DocFragment) : EventHandler.OnReadyListener {
    override fun onDismissed() {
        fragment.binding.detailButton.isEnabled = true
    }
}
