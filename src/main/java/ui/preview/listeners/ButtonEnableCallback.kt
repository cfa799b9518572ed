/*
 * Re-enables the fragment's artwork view once the event handler reports a dismissal; a null
 * artwork is skipped.
 */
package ui.preview.listeners

import com.sollelor.fileminer.recovery.ui.main.image.previewVideo.PreviewVideoFragment
import app.dialog.EventHandler

class ButtonEnableCallback(
    private val fragment: PreviewVideoFragment
) : EventHandler.OnReadyListener {
    override fun onDismissed() {
        fragment.binding.artwork?.isEnabled = true
    }
}
