/*
 * Attached to playerView when the player goes idle, it hides that same view's controller as soon
 * as it turns visible; other visibility values are ignored.
 */
package ui.preview.listeners

import android.view.View
import com.sollelor.fileminer.recovery.ui.main.image.previewVideo.PreviewVideoFragment
import com.google.android.exoplayer2.ui.PlayerControlView

class TopControllerVisibilityListener(
    private val fragment: PreviewVideoFragment
) : PlayerControlView.VisibilityListener {

    override fun onVisibilityChange(visibility: Int) {
        if (visibility == View.VISIBLE) {
            fragment.binding.playerView.hideController()
        }
    }
}
